package com.briletro.jrgc.cfinance.update;

import com.briletro.jrgc.cfinance.views.widgets.CustomDialogFragment;

final class PermissionDialogListener implements CustomDialogFragment.OnSendClickListener {
    private final AppUpdater updater;
    private final boolean manual;

    private PermissionDialogListener(AppUpdater updater, boolean manual) {
        this.updater = updater;
        this.manual = manual;
    }

    public static CustomDialogFragment.OnSendClickListener create(AppUpdater updater, boolean manual) {
        return new PermissionDialogListener(updater, manual);
    }

    @Override
    public void onSend(CustomDialogFragment dialog) {
        updater.onPermissionDialogConfirmed(manual, dialog);
    }
}
