/*
 * Presenter for the splash screen that fires the app version and ad requests, each run on
 * ioScheduler and delivered on mainScheduler to one of four consumer classes. Those consumers call
 * back into the package-private handlers here, which forward results to the view only while it is
 * attached and turn errors into showToast messages.
 */
package com.briletro.jrgc.cfinance.views.activities.splash;

import com.briletro.jrgc.cfinance.data.DataSource;
import com.briletro.jrgc.cfinance.data.remote.model.response.AdResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.AppVersionResponse;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

import io.reactivex.Scheduler;

import java.util.HashMap;

public class  SplashPresenterImpl extends BasePresenter<SplashContract.SplashView> implements SplashContract.SplashPresenter {

    /**
     * The activity passes the main thread as mainScheduler and io as ioScheduler.
     */
    SplashPresenterImpl(DataSource dataManager, Scheduler mainScheduler, Scheduler ioScheduler) {
        super(dataManager, mainScheduler, ioScheduler);
    }

    @Override
    public void loadAppVersion() {
        HashMap<String, String> params = new HashMap<>();
        // The params map starts empty and is signed by the view; the subscription is registered
        // through addDisposable.
        addDisposable(dataManager.appVersion(getView().signParams(params)).subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(AppVersionSuccessConsumer.create(this), AppVersionErrorConsumer.create(this)));
    }

    void onVersionLoaded(AppVersionResponse data) throws Exception {
        if (isViewAttached()) {
            getView().showAppVersion(data);
        }
    }

    void onVersionError(Throwable throwable) throws Exception {
        if (isViewAttached()) {
            // SplashActivity.showToast acts only on the ad-failure message, so this message causes
            // no visible change on the splash screen.
            getView().showToast("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
        }
    }

    @Override
    public void loadAd() {
        HashMap<String, String> params = new HashMap<>();
        addDisposable(dataManager.ad(getView().signParams(params)).subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(AdSuccessConsumer.create(this), AdErrorConsumer.create(this)));
    }

    void onAdLoaded(AdResponse data) throws Exception {
        if (isViewAttached()) {
            getView().showAd(data);
        }
    }

    void onAdError(Throwable throwable) throws Exception {
        if (isViewAttached()) {
            // SplashActivity.showToast matches this exact literal to show the cached ad image.
            getView().showToast("\u83b7\u53d6\u95ea\u5c4f\u56fe\u5931\u8d25");
        }
    }
}
