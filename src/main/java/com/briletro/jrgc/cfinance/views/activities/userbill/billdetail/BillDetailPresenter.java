/*
 * Loads one bill's account information for the bill detail screen. loadData builds a signed
 * parameter map, picks the endpoint by product id, shows progress and subscribes with the bill
 * detail success and error consumers. Those consumers call back onDetailLoaded or onDetailError on
 * the main scheduler. Each callback hides progress and then either shows the account or a fixed
 * toast.
 */
package com.briletro.jrgc.cfinance.views.activities.userbill.billdetail;

import com.briletro.jrgc.cfinance.data.DataSource;
import com.briletro.jrgc.cfinance.data.remote.model.response.CommonAccountResponse;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.HashMap;
import java.util.Map;

public class BillDetailPresenter extends BasePresenter<BillDetailContract.View> implements BillDetailContract.Presenter {


    public BillDetailPresenter(DataSource dataManager, Scheduler mainScheduler, Scheduler ioScheduler) {
        super(dataManager, mainScheduler, ioScheduler);
    }

    @Override
    public void loadData() {
        //查询账单信息接口
        Observable<CommonAccountResponse> requestObservable = null;
        Map<String, String> params = new HashMap<>();
        // The map starts from the base parameters returned by getParams, and the id key is added
        // on top of them. A put with a key already present replaces that base value.
        params.putAll(getParams());
        // The product id picks both the id key and the endpoint: "1" sends loanGid to
        // commonAccount, and "11" sends loanUuid to loopCommonAccount.
        switch (getView().getProductId()) {
            case "1":{
                params.put("loanGid", getView().getLoanGid());


                requestObservable = dataManager.commonAccount(
                        getView().signParams(params));
            }
                break;
            case "11": {
                params.put("loanUuid", getView().getLoanUuid());


                requestObservable = dataManager.loopCommonAccount(
                        getView().signParams(params));
            }
                break;
        }




        getView().showProgress();
        // The request is subscribed on the io scheduler and observed on the main scheduler, so
        // both consumers touch the view on the main thread. showProgress runs before subscribing
        // so that the callbacks have a progress indicator to hide.
        addDisposable(requestObservable.observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .subscribe(
                        BillDetailSuccessConsumer.create(this),
                        BillDetailErrorConsumer.create(this)));


    }

    /**
     * 加载信息成功回调
     */
    void onDetailLoaded(CommonAccountResponse billDetailInfo) throws Exception {
        // A response can arrive after the view has detached, and this check drops it then.
        // hideProgress runs on success and on failure alike.
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showAccountInfo(billDetailInfo);
        }
    }


    /**
     * 加载账单信息失败回调
     */
    void onDetailError(Throwable throwable) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            // The throwable is not read, so every failure shows this same fixed message.
            getView().showToast("当前网络不可用，请检查网络设置");
        }
    }
}
