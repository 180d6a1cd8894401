/*
 * Shares one stateless long-click listener that defers to WebFragment.handleLongClick, whose
 * return value tells Android whether the long press was consumed.
 */
package com.briletro.jrgc.cfinance.views.fragment;

import android.view.View;

final class WebLongClickListener implements View.OnLongClickListener {
    private static final WebLongClickListener INSTANCE = new WebLongClickListener();

    private WebLongClickListener() {
    }

    public static View.OnLongClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean onLongClick(final View v) {
        return WebFragment.handleLongClick(v);
    }
}
