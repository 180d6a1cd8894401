package com.briletro.jrgc.cfinance.update;

import com.briletro.jrgc.cfinance.views.widgets.CustomDialogFragment;

final class UpdateConfirmListener implements CustomDialogFragment.OnSendClickListener {
    private final AppUpdater updater;
    private final boolean manual;

    private UpdateConfirmListener(AppUpdater updater, boolean manual) {
        this.updater = updater;
        this.manual = manual;
    }

    public static CustomDialogFragment.OnSendClickListener create(AppUpdater updater, boolean manual) {
        return new UpdateConfirmListener(updater, manual);
    }

    @Override
    public void onSend(CustomDialogFragment dialog) {
        updater.onUpdateConfirmed(manual, dialog);
    }
}
