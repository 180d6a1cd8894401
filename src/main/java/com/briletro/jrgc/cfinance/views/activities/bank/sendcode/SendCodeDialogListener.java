/*
 * Carries showBankDialog's result code to the dialog's positive button. Pressing it calls
 * onBankDialogClosed with that code: 0 for a failed bind, and any other value for one still
 * processing.
 */
package com.briletro.jrgc.cfinance.views.activities.bank.sendcode;

import com.briletro.jrgc.cfinance.views.widgets.CustomDialogFragment;

final class SendCodeDialogListener implements CustomDialogFragment.OnSendClickListener {
    private final SendCodeActivity activity;
    private final int dialogType;

    private SendCodeDialogListener(SendCodeActivity activity, int dialogType) {
        this.activity = activity;
        this.dialogType = dialogType;
    }

    public static CustomDialogFragment.OnSendClickListener create(SendCodeActivity activity, int dialogType) {
        return new SendCodeDialogListener(activity, dialogType);
    }

    @Override
    public void onSend(CustomDialogFragment dialog) {
        // The dialog instance is passed along with the stored code.
        activity.onBankDialogClosed(dialogType, dialog);
    }
}
