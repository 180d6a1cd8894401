/*
 * RxJava success callback for the splash ad request: the untyped Consumer casts each value to
 * AdResponse and forwards it to SplashPresenterImpl.onAdLoaded, which passes it to the view only
 * while the view is attached.
 */
package com.briletro.jrgc.cfinance.views.activities.splash;

import com.briletro.jrgc.cfinance.data.remote.model.response.AdResponse;

import io.reactivex.functions.Consumer;

final class AdSuccessConsumer implements Consumer {

    private final SplashPresenterImpl presenter;

    private AdSuccessConsumer(final SplashPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(final SplashPresenterImpl presenter) {
        return new AdSuccessConsumer(presenter);
    }

    @Override
    public void accept(final Object value) throws Exception {
        presenter.onAdLoaded((AdResponse) value);
    }
}
