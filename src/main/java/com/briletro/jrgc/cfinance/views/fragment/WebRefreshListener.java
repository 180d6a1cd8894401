/*
 * Turns a swipe-to-refresh gesture into a page reload on the fragment passed to create, so each
 * instance is tied to exactly one fragment.
 */
package com.briletro.jrgc.cfinance.views.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

final class WebRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final WebFragment fragment;

    private WebRefreshListener(WebFragment fragment) {
        this.fragment = fragment;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(WebFragment fragment) {
        return new WebRefreshListener(fragment);
    }

    @Override
    public void onRefresh() {
        fragment.reloadPage();
    }
}
