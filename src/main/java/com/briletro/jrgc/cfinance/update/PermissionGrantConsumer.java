/*
 * Hands the storage permission result from the download chain's doOnNext to
 * AppUpdater.onPermissionResult, together with the captured forced flag.
 */
package com.briletro.jrgc.cfinance.update;

import io.reactivex.functions.Consumer;

final class PermissionGrantConsumer implements Consumer {
    private final AppUpdater updater;
    private final boolean forced;

    private PermissionGrantConsumer(AppUpdater updater, boolean forced) {
        this.updater = updater;
        this.forced = forced;
    }

    public static Consumer create(AppUpdater updater, boolean forced) {
        return new PermissionGrantConsumer(updater, forced);
    }

    @Override
    public void accept(Object o) throws Exception {
        // The raw Consumer gets the Boolean from RxPermissions, and an exception from
        // onPermissionResult ends the download chain.
        updater.onPermissionResult(forced, (Boolean) o);
    }
}
