package com.briletro.jrgc.cfinance.update;

import com.briletro.jrgc.cfinance.views.widgets.CustomDialogFragment;

final class DownloadCancelListener implements CustomDialogFragment.OnSendClickListener {
    private final AppUpdater updater;
    private final boolean manual;

    private DownloadCancelListener(AppUpdater updater, boolean manual) {
        this.updater = updater;
        this.manual = manual;
    }

    public static CustomDialogFragment.OnSendClickListener create(AppUpdater updater, boolean manual) {
        return new DownloadCancelListener(updater, manual);
    }

    @Override
    public void onSend(CustomDialogFragment dialog) {
        updater.onDownloadCancelled(manual, dialog);
    }
}
