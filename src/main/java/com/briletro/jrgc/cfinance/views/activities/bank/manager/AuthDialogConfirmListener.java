/*
 * Adapts the dialog's send-click callback to ManagerBankCardActivity.onAuthDialogConfirm;
 * showAuthDialog attaches it to the positive button.
 */
package com.briletro.jrgc.cfinance.views.activities.bank.manager;

import com.briletro.jrgc.cfinance.views.widgets.CustomDialogFragment;

final class AuthDialogConfirmListener implements CustomDialogFragment.OnSendClickListener {
    private final ManagerBankCardActivity activity;

    private AuthDialogConfirmListener(ManagerBankCardActivity activity) {
        this.activity = activity;
    }

    public static CustomDialogFragment.OnSendClickListener create(ManagerBankCardActivity activity) {
        return new AuthDialogConfirmListener(activity);
    }

    @Override
    public void onSend(CustomDialogFragment dialog) {
        // The clicked dialog is passed on unchanged.
        activity.onAuthDialogConfirm(dialog);
    }
}
