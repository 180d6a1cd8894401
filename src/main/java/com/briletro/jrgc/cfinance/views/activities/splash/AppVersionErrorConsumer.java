/*
 * RxJava error callback for the app version request, casting the value to Throwable and handing it
 * to SplashPresenterImpl.onVersionError, where a non-Throwable value would fail with
 * ClassCastException.
 */
package com.briletro.jrgc.cfinance.views.activities.splash;

import io.reactivex.functions.Consumer;

final class AppVersionErrorConsumer implements Consumer {

    private final SplashPresenterImpl presenter;

    private AppVersionErrorConsumer(final SplashPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(final SplashPresenterImpl presenter) {
        return new AppVersionErrorConsumer(presenter);
    }

    @Override
    public void accept(final Object value) throws Exception {
        presenter.onVersionError((Throwable) value);
    }
}
