package com.briletro.jrgc.cfinance.update;

import com.briletro.jrgc.cfinance.data.remote.model.response.AppVersionInfo;
import com.briletro.jrgc.cfinance.views.widgets.CustomDialogFragment;

final class UpdateLaterListener implements CustomDialogFragment.OnSendClickListener {
    private final AppUpdater updater;
    private final boolean manual;
    private final AppVersionInfo versionInfo;

    private UpdateLaterListener(AppUpdater updater, boolean manual, AppVersionInfo versionInfo) {
        this.updater = updater;
        this.manual = manual;
        this.versionInfo = versionInfo;
    }

    public static CustomDialogFragment.OnSendClickListener create(AppUpdater updater, boolean manual, AppVersionInfo versionInfo) {
        return new UpdateLaterListener(updater, manual, versionInfo);
    }

    @Override
    public void onSend(CustomDialogFragment dialog) {
        updater.onUpdateLater(manual, versionInfo, dialog);
    }
}
