/*
 * Loads one order's detail for a loan. loadDetail puts token, uid and loanUuid from the view into
 * a map, has the view sign it, shows progress and subscribes to dataManager.orderDetail on the io
 * scheduler. Results come back on the main scheduler through the order detail consumers, which
 * call onDetailLoaded or onDetailError. Both callbacks act only while a view is attached.
 */
package com.briletro.jrgc.cfinance.views.activities.userbill.billdetail;

import com.briletro.jrgc.cfinance.data.DataSource;
import com.briletro.jrgc.cfinance.data.remote.model.response.OrderDetailResponse;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

import io.reactivex.Scheduler;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.View> implements OrderDetailContract.Presenter {


    public OrderDetailPresenter(DataSource dataManager, Scheduler mainScheduler, Scheduler ioScheduler) {
        super(dataManager, mainScheduler, ioScheduler);
    }

    @Override
    public void loadDetail() {
        // Unlike the bill detail presenter, this map is built from scratch rather than from
        // getParams, so only the keys put here are signed.
        Map<String, String> params = new HashMap<>();
        params.put("token", getView().getToken());
        params.put("uid", getView().getUid());
        params.put("uid", getView().getUid());
        params.put("loanUuid", getView().getLoanUuid());

        getView().showProgress();
        addDisposable(dataManager.orderDetail(getView().signParams(params))
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .subscribe(
                        OrderDetailSuccessConsumer.create(this),
                        OrderDetailErrorConsumer.create(this)));


    }

    /**
     * 加载信息成功回调
     */
    void onDetailLoaded(OrderDetailResponse response) throws Exception {
        // A response can arrive after the view has detached, and this check drops it then.
        // hideProgress runs on both paths.
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showDetail(response);
        }
    }


    /**
     * 加载详情失败回调
     */
    void onDetailError(Throwable throwable) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            // The throwable is not read, so any failure shows this one fixed message.
            getView().showToast("当前网络不可用，请检查网络设置");
        }
    }
}
