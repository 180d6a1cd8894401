/*
 * Forwards the progress dialog's cancel button to AppUpdater.onDownloadCancelled. It carries the
 * forced flag captured when the dialog was built, so a forced update exits the app.
 */
package com.briletro.jrgc.cfinance.update;

import com.briletro.jrgc.cfinance.views.widgets.CustomDialogFragment;

final class DownloadCancelListener implements CustomDialogFragment.OnSendClickListener {
    private final AppUpdater updater;
    private final boolean forced;

    private DownloadCancelListener(AppUpdater updater, boolean forced) {
        this.updater = updater;
        this.forced = forced;
    }

    public static CustomDialogFragment.OnSendClickListener create(AppUpdater updater, boolean forced) {
        return new DownloadCancelListener(updater, forced);
    }

    @Override
    public void onSend(CustomDialogFragment dialog) {
        updater.onDownloadCancelled(forced, dialog);
    }
}
