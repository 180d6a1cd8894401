/*
 * MVP contract for the splash screen: SplashPresenter starts the version and ad requests, and
 * SplashView receives each response through showAppVersion and showAd.
 */
package com.briletro.jrgc.cfinance.views.activities.splash;

import com.briletro.jrgc.cfinance.data.remote.model.response.AdResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.AppVersionResponse;
import com.briletro.jrgc.cfinance.views.base.BaseView;
import com.briletro.jrgc.cfinance.views.base.Presenter;

interface SplashContract {

    interface SplashView extends BaseView {

        void showAppVersion(AppVersionResponse appVersion);

        void showAd(AdResponse ad);
    }

    interface SplashPresenter extends Presenter<SplashView> {

        void loadAppVersion();

        void loadAd();
    }

}
