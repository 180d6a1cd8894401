/*
 * Delivers the version response, on the main thread, to AppUpdater.onVersionResponse. It carries
 * the manual flag, so only a manual check announces that the app is up to date.
 */
package com.briletro.jrgc.cfinance.update;

import com.briletro.jrgc.cfinance.data.remote.model.response.AppVersionResponse;

import io.reactivex.functions.Consumer;

final class VersionResponseConsumer implements Consumer {
    private final AppUpdater updater;
    private final boolean manual;

    private VersionResponseConsumer(AppUpdater updater, boolean manual) {
        this.updater = updater;
        this.manual = manual;
    }

    public static Consumer create(AppUpdater updater, boolean manual) {
        return new VersionResponseConsumer(updater, manual);
    }

    @Override
    public void accept(Object o) throws Exception {
        updater.onVersionResponse(manual, (AppVersionResponse) o);
    }
}
