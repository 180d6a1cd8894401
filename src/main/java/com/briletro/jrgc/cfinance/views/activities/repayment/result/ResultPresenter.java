/*
 * Runs one repayment-status lookup for the attached view and returns the outcome to it. query
 * signs the parameters and picks the endpoint from the view's result type. The result then arrives
 * through the two consumer classes, which call onQuerySuccess or onQueryError.
 */
package com.briletro.jrgc.cfinance.views.activities.repayment.result;

import com.briletro.jrgc.cfinance.data.DataSource;
import com.briletro.jrgc.cfinance.data.remote.model.response.QueryRepaymentResponse;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.HashMap;
import java.util.Map;

public class ResultPresenter extends BasePresenter<RepaymentResultContract.ResultView> implements RepaymentResultContract.Presenter {

    public ResultPresenter(DataSource dataManager, Scheduler mainScheduler, Scheduler ioScheduler) {
        super(dataManager, mainScheduler, ioScheduler);
    }

    @Override
    public void query() {
        Observable<QueryRepaymentResponse> query = null;
        Map<String, String> params = new HashMap<>();
        params.putAll(getParams());
        // Type 0 sends the id as repaymentGid to getRepaymentStatus. Any other type sends the same
        // id as repaymentUuid to getLoopRepaymentStatus.
        if (getView().getResultType() == 0) {
            params.put("repaymentGid", getView().getRepaymentGid());
            query = dataManager.getRepaymentStatus(getView().signParams(params));
        } else {
            params.put("repaymentUuid", getView().getRepaymentGid());
            query = dataManager.getLoopRepaymentStatus(getView().signParams(params));
        }
        getView().showProgress();
        // The callbacks are delivered on mainScheduler so that view calls run there. The
        // subscription is registered through addDisposable, and both callbacks skip the view once
        // it is detached.
        addDisposable(query.observeOn(mainScheduler).subscribeOn(ioScheduler)
                .subscribe(QuerySuccessConsumer.create(this), QueryErrorConsumer.create(this)));
    }

    void onQuerySuccess(QueryRepaymentResponse data) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showResult(data);
        }
    }

    void onQueryError(Throwable e) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showToast("当前网络不可用，请检查网络设置");
        }
    }
}
