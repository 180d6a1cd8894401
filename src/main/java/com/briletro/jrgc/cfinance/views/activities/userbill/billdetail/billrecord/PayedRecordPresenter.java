/*
 * Supplies the page request for the repayment record list. requestPage receives a parameter map
 * from its caller and adds the loan's id under a product-specific key. It then has the view sign
 * the map and returns the data source's observable to the caller. The view decides which account
 * field the id comes from.
 */
package com.briletro.jrgc.cfinance.views.activities.userbill.billdetail.billrecord;

import com.briletro.jrgc.cfinance.data.DataSource;
import com.briletro.jrgc.cfinance.data.remote.model.response.PayedRecordResponse;
import com.briletro.jrgc.cfinance.views.base.BasePagePresenter;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.Map;

public class PayedRecordPresenter extends BasePagePresenter<PayedRecordResponse, PayedRecordContract.View> implements PayedRecordContract.Presenter {

    public PayedRecordPresenter(DataSource dataManager, Scheduler mainScheduler, Scheduler ioScheduler) {
        super(dataManager, mainScheduler, ioScheduler);
    }


    @Override
    public Observable<PayedRecordResponse> requestPage(Map<String, String> params) {
        Observable<PayedRecordResponse> requestObservable = null;
        // "1" sends the id as repaymentid to payedRecord, and "11" sends it as loopLoanUuid to
        // loopRepaymentRecords. Both read getRepaymentUuid, which the activity fills from the field
        // matching the product.
        if("1".equals(getView().getProductId())){
            // params is changed in place before signing, so the id key is part of the map that
            // signParams receives.
            params.put("repaymentid", getView().getRepaymentUuid());
            requestObservable = dataManager.payedRecord(
                    getView().signParams(params));
        } else if("11".equals(getView().getProductId())){
            params.put("loopLoanUuid", getView().getRepaymentUuid());
            requestObservable = dataManager.loopRepaymentRecords(
                    getView().signParams(params));
        }
        return requestObservable;
    }


}
