/*
 * Sends the dialog's send click to MoreFragment.onExitLoginConfirm, together with the dialog that
 * fired it. Each instance keeps a reference to one fragment, so instances are made per fragment.
 */
package com.briletro.jrgc.cfinance.views.fragment.main;

import com.briletro.jrgc.cfinance.views.widgets.CustomDialogFragment;

final class MoreDialogNegativeListener implements CustomDialogFragment.OnSendClickListener {

    private final MoreFragment fragment;

    private MoreDialogNegativeListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    public static CustomDialogFragment.OnSendClickListener create(MoreFragment fragment) {
        return new MoreDialogNegativeListener(fragment);
    }

    @Override
    public void onSend(CustomDialogFragment dialog) {
        fragment.onExitLoginConfirm(dialog);
    }
}
