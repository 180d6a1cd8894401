/*
 * RxJava error callback for the splash ad request: it casts the raw value to Throwable and
 * forwards it to SplashPresenterImpl.onAdError, which makes the view fall back to the cached ad
 * image.
 */
package com.briletro.jrgc.cfinance.views.activities.splash;

import io.reactivex.functions.Consumer;

final class AdErrorConsumer implements Consumer {

    private final SplashPresenterImpl presenter;

    private AdErrorConsumer(final SplashPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(final SplashPresenterImpl presenter) {
        return new AdErrorConsumer(presenter);
    }

    @Override
    public void accept(final Object value) throws Exception {
        presenter.onAdError((Throwable) value);
    }
}
