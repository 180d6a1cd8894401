/*
 * Passes long clicks to MoreFragment.onChannelLongClick and returns its result to Android. A true
 * result marks the long click as consumed, so no normal click follows.
 */
package com.briletro.jrgc.cfinance.views.fragment.main;

import android.view.View;

final class MoreLongClickListener implements View.OnLongClickListener {

    private final MoreFragment fragment;

    private MoreLongClickListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnLongClickListener create(MoreFragment fragment) {
        return new MoreLongClickListener(fragment);
    }

    @Override
    public boolean onLongClick(View view) {
        return fragment.onChannelLongClick(view);
    }
}
