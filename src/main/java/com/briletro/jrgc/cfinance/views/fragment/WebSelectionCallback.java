/*
 * Forwards each message reported by the JS bridge web view client to the fragment's bridge client,
 * passing the accompanying JS callback along unchanged with it.
 */
package com.briletro.jrgc.cfinance.views.fragment;

import com.briletro.jrgc.cfinance.views.widgets.JsBridgeWebViewClient;

final class WebSelectionCallback implements JsBridgeWebViewClient.SelectionListener {
    private final WebFragment.JsBridgeClient actions;

    private WebSelectionCallback(WebFragment.JsBridgeClient actions) {
        this.actions = actions;
    }

    public static JsBridgeWebViewClient.SelectionListener create(WebFragment.JsBridgeClient actions) {
        return new WebSelectionCallback(actions);
    }

    @Override
    public void onSelected(final Object object, final JsBridgeWebViewClient.JsCallback jsCallback) {
        actions.handleJsMessage(object, jsCallback);
    }
}
