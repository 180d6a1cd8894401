/*
 * Routes the dialog's send click to MoreFragment.callPhone, passing the dialog that fired it. Each
 * instance is tied to the fragment given to create.
 */
package com.briletro.jrgc.cfinance.views.fragment.main;

import com.briletro.jrgc.cfinance.views.widgets.CustomDialogFragment;

final class MoreDialogPositiveListener implements CustomDialogFragment.OnSendClickListener {

    private final MoreFragment fragment;

    private MoreDialogPositiveListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    public static CustomDialogFragment.OnSendClickListener create(MoreFragment fragment) {
        return new MoreDialogPositiveListener(fragment);
    }

    @Override
    public void onSend(CustomDialogFragment dialog) {
        fragment.callPhone(dialog);
    }
}
