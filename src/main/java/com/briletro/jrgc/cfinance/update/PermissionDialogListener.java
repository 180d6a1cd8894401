/*
 * Forwards the storage permission dialog's confirm button to
 * AppUpdater.onPermissionDialogConfirmed with the captured forced flag. Confirming exits the app
 * only when the update is forced.
 */
package com.briletro.jrgc.cfinance.update;

import com.briletro.jrgc.cfinance.views.widgets.CustomDialogFragment;

final class PermissionDialogListener implements CustomDialogFragment.OnSendClickListener {
    private final AppUpdater updater;
    private final boolean forced;

    private PermissionDialogListener(AppUpdater updater, boolean forced) {
        this.updater = updater;
        this.forced = forced;
    }

    public static CustomDialogFragment.OnSendClickListener create(AppUpdater updater, boolean forced) {
        return new PermissionDialogListener(updater, forced);
    }

    @Override
    public void onSend(CustomDialogFragment dialog) {
        updater.onPermissionDialogConfirmed(forced, dialog);
    }
}
