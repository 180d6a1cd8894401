/*
 * Handles a click by first reporting it to the GrowingIO analytics agent and then asking the
 * bridge client to retry loading the web view captured at creation.
 */
package com.briletro.jrgc.cfinance.views.fragment;

import android.view.View;
import android.webkit.WebView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class WebViewClickListener implements View.OnClickListener {
    private final WebFragment.JsBridgeClient actions;
    private final WebView webView;

    private WebViewClickListener(WebFragment.JsBridgeClient actions, WebView webView) {
        this.actions = actions;
        this.webView = webView;
    }

    public static View.OnClickListener create(WebFragment.JsBridgeClient actions, WebView webView) {
        return new WebViewClickListener(actions, webView);
    }

    @Override
    @Instrumented
    public void onClick(final View view) {
        // The report runs before the retry, so the click is recorded even if retryLoad throws.
        VdsAgent.onClick(this, view);
        actions.retryLoad(webView, view);
    }
}
