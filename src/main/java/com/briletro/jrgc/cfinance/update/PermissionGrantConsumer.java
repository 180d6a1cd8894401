package com.briletro.jrgc.cfinance.update;

import io.reactivex.functions.Consumer;

final class PermissionGrantConsumer implements Consumer {
    private final AppUpdater updater;
    private final boolean manual;

    private PermissionGrantConsumer(AppUpdater updater, boolean manual) {
        this.updater = updater;
        this.manual = manual;
    }

    public static Consumer create(AppUpdater updater, boolean manual) {
        return new PermissionGrantConsumer(updater, manual);
    }

    @Override
    public void accept(Object o) throws Exception {
        updater.onPermissionResult(manual, (Boolean) o);
    }
}
