/*
 * Loads a page of invitation records for the view. loadPage reads paging and user values from the
 * view and shows the mode's loading state. It then requests with signed parameters on the io
 * scheduler and delivers the result on the main scheduler through consumers that remember the
 * mode.
 */
package com.briletro.jrgc.cfinance.views.fragment.invite;

import com.briletro.jrgc.cfinance.data.DataSource;
import com.briletro.jrgc.cfinance.data.remote.model.response.InviteRecordResponse;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

import io.reactivex.Scheduler;

import java.util.HashMap;
import java.util.Map;

/**
 * 邀请Presenter
 */

public class InvitePresenterImpl extends BasePresenter<InviteContract.InviteView> implements InviteContract.InvitePresenter{

    public InvitePresenterImpl(DataSource dataManager, Scheduler mainScheduler, Scheduler ioScheduler) {
        super(dataManager, mainScheduler, ioScheduler);
    }

    @Override
    public void loadPage(final int mode) {
        final Map<String,String> queryMap = new HashMap<>();
        // pageIndex is read at call time, so changes the view makes after this call affect only
        // later requests.
        queryMap.put("pageIndex",getView().getPageIndex() + "");
        queryMap.put("pageSize",getView().getPageSize() + "");
        queryMap.put("token",getView().getToken());
        queryMap.put("uid",getView().getUid());
        getView().showState(mode);
        addDisposable(dataManager.inviteRecord(getView().signParams(queryMap))
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(LoadSuccessConsumer.create(this, mode), LoadErrorConsumer.create(this, mode)));
    }

    void onLoadSuccess(int mode, InviteRecordResponse response) throws Exception {
        // Results that arrive after the view is detached are dropped, and the error handler below
        // does the same.
        if(isViewAttached()){
            getView().hideState(mode);
            getView().showRecords(response,mode);
        }
    }

    void onLoadError(int mode,Throwable throwable) throws Exception {
        if(isViewAttached()){
            getView().hideState(mode);
            getView().showToast("当前网络不可用，请检查网络设置");
        }
    }
}
