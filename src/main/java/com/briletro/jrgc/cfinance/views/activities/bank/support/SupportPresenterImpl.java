/*
 * Loads the supported-bank list once per call. loadSupportBanks has the view sign the user's uid
 * and token, shows progress and subscribes; the two consumers then route the result to
 * onLoadSuccess or onLoadError. Both handlers hide progress first and then show either the data or
 * the network-error message.
 */
package com.briletro.jrgc.cfinance.views.activities.bank.support;

import com.briletro.jrgc.cfinance.data.DataSource;
import com.briletro.jrgc.cfinance.data.remote.model.response.SupportBankResponse;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class SupportPresenterImpl extends BasePresenter<SupportContract.SupportView>
        implements SupportContract.SupportPresenter {
    public SupportPresenterImpl(
            DataSource dataManager,
            Scheduler mainScheduler,
            Scheduler ioScheduler) {
        super(dataManager, mainScheduler, ioScheduler);
    }

    @Override
    public void loadSupportBanks() {
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("uid",getView().getUid());
        requestParams.put("token",getView().getToken());
        getView().showProgress();
        // subscribeOn runs the request on the io scheduler and observeOn moves results to the main
        // scheduler, so the consumers can touch views.
        Disposable disposable = dataManager.supportBank(getView().signParams(requestParams))
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .subscribe(
                        SupportSuccessConsumer.create(this),
                        SupportErrorConsumer.create(this));
        // Handed to the base presenter's addDisposable so the subscription is tracked together
        // with the presenter.
        addDisposable(disposable);
    }

    void onLoadSuccess(SupportBankResponse result) throws Exception{
        // The response can arrive after the view has detached, so nothing is shown unless the view
        // is still attached.
        if (isViewAttached()){
            getView().hideProgress();
            getView().showData(result);
        }
    }

    void onLoadError(Throwable throwable) throws Exception{
        if (isViewAttached()){
            getView().hideProgress();
            getView().showToast("当前网络不可用，请检查网络设置");
        }
    }
}
