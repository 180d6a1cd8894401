/*
 * Drives paged loading for list screens: loadPage reads paging and auth values from the attached
 * view and hands them to a subclass's requestPage. The request runs on the io scheduler and its
 * result comes back on the main scheduler. Results pass through SuccessConsumer to onPageLoaded,
 * and failures pass through ErrorConsumer to onPageError. Each consumer carries the same loadType,
 * so the view can end the matching loading indicator. The subscription is registered with
 * addDisposable, which ties its lifetime to the presenter.
 */
package com.briletro.jrgc.cfinance.views.base;

import com.briletro.jrgc.cfinance.data.DataSource;
import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;
import com.briletro.jrgc.cfinance.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public abstract class BasePagePresenter<A extends BaseResponse, T extends PageContract.PageView> extends BasePresenter<T> implements PageContract.PagePresenter<T> {

    public BasePagePresenter(DataSource apiService, Scheduler mainScheduler, Scheduler ioScheduler) {
        super(apiService, mainScheduler, ioScheduler);
    }

    @Override
    public void loadPage(int loadType) {
        // With no token no request is built, and the view is sent to login with false.
        if (StringUtils.isEmpty(getView().getToken())) {
            getView().gotoLogin(false);
        } else {
            Map<String, String> queryMap = new HashMap<>();
            // Page numbers become query strings by concatenation, so a page index of 2 is sent as
            // "2".
            queryMap.put("pageIndex", "" + getView().getPageIndex());
            queryMap.put("pageSize", "" + getView().getPageSize());
            queryMap.put("token", getView().getToken());
            queryMap.put("uid", getView().getUid());
            getView().showLoading(loadType);
            Disposable disposable = requestPage(queryMap)
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribe(SuccessConsumer.create(this, loadType),
                            ErrorConsumer.create(this, loadType));
            addDisposable(disposable);
        }
    }

    public abstract Observable<A> requestPage(Map<String, String> queryMap);

    /**
     * Skips the view calls when the view detached before the response arrived.
     */
    void onPageLoaded(int loadType, BaseResponse result) throws Exception {
        if (isViewAttached()) {
            getView().hideLoading(loadType);
            getView().showData(result, loadType);
        }
    }

    void onPageError(int loadType, Throwable throwable) throws Exception {
        getView().hideLoading(loadType);
        getView().showToast("当前网络不可用，请检查网络设置");
    }
}
