/*
 * Forwards the update dialog's negative button to AppUpdater.onUpdateLater with the forced flag
 * and the version info captured when the dialog was built.
 */
package com.briletro.jrgc.cfinance.update;

import com.briletro.jrgc.cfinance.data.remote.model.response.AppVersionInfo;
import com.briletro.jrgc.cfinance.views.widgets.CustomDialogFragment;

final class UpdateLaterListener implements CustomDialogFragment.OnSendClickListener {
    private final AppUpdater updater;
    private final boolean forced;
    private final AppVersionInfo versionInfo;

    private UpdateLaterListener(AppUpdater updater, boolean forced, AppVersionInfo versionInfo) {
        this.updater = updater;
        this.forced = forced;
        this.versionInfo = versionInfo;
    }

    public static CustomDialogFragment.OnSendClickListener create(AppUpdater updater, boolean forced, AppVersionInfo versionInfo) {
        return new UpdateLaterListener(updater, forced, versionInfo);
    }

    @Override
    public void onSend(CustomDialogFragment dialog) {
        // A forced update exits the app; an optional one stores this info's version code as the
        // last prompted version.
        updater.onUpdateLater(forced, versionInfo, dialog);
    }
}
