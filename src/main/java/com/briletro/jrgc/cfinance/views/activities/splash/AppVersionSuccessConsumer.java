/*
 * RxJava success callback for the app version request: the untyped Consumer casts each emitted
 * value to AppVersionResponse and passes it to SplashPresenterImpl.onVersionLoaded, which reaches
 * SplashActivity.showAppVersion only while the view is attached.
 */
package com.briletro.jrgc.cfinance.views.activities.splash;

import com.briletro.jrgc.cfinance.data.remote.model.response.AppVersionResponse;

import io.reactivex.functions.Consumer;

final class AppVersionSuccessConsumer implements Consumer {

    private final SplashPresenterImpl presenter;

    private AppVersionSuccessConsumer(final SplashPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(final SplashPresenterImpl presenter) {
        return new AppVersionSuccessConsumer(presenter);
    }

    @Override
    public void accept(final Object value) throws Exception {
        presenter.onVersionLoaded((AppVersionResponse) value);
    }
}
