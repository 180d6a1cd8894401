/*
 * Hands errors from the version request to AppUpdater.onVersionError, which only hides the loading
 * dialog.
 */
package com.briletro.jrgc.cfinance.update;

import io.reactivex.functions.Consumer;

final class VersionErrorConsumer implements Consumer {
    private final AppUpdater updater;

    private VersionErrorConsumer(AppUpdater updater) {
        this.updater = updater;
    }

    public static Consumer create(AppUpdater updater) {
        return new VersionErrorConsumer(updater);
    }

    @Override
    public void accept(Object o) throws Exception {
        // The raw Consumer receives the Throwable from the subscription's error callback.
        updater.onVersionError((Throwable) o);
    }
}
