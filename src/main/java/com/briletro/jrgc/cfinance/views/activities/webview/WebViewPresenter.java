package com.briletro.jrgc.cfinance.views.activities.webview;

import com.briletro.jrgc.cfinance.data.DataSource;
import com.briletro.jrgc.cfinance.data.remote.model.response.ShareContentResponse;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

import io.reactivex.Scheduler;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the share template for the web screens. The result is handed to the view only while it is
 * attached.
 */
public class WebViewPresenter extends BasePresenter<ShareContract.ShareView> {

    public WebViewPresenter(DataSource dataManager, Scheduler mainScheduler, Scheduler ioScheduler) {
        super(dataManager, mainScheduler, ioScheduler);
    }

    public void requestShareContent() {
        Map<String, String> params = new HashMap<>();
        params.putAll(getParams());
        params.put("channelCode", getView().getChannelCode());
        addDisposable(dataManager.shareContent(getView().signParams(params)).observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .subscribe(this::onShareContentLoaded, this::onShareContentError));
    }

    void onShareContentLoaded(ShareContentResponse response) {
        if (isViewAttached()) {
            getView().showShareContent(response);
        }
    }

    void onShareContentError(Throwable throwable) {
        if (isViewAttached()) {
            getView().showToast("当前网络不可用，请检查网络设置");
        }
    }
}
