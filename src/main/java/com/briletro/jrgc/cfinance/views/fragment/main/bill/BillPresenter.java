/*
 * Loads one page of bills. requestPage adds the view's loan status to the base class's parameters
 * under "loanStatus", lets the view sign the map, and returns the data source's bill call. The
 * main and io schedulers are handed to BasePagePresenter.
 */
package com.briletro.jrgc.cfinance.views.fragment.main.bill;

import com.briletro.jrgc.cfinance.data.DataSource;
import com.briletro.jrgc.cfinance.data.remote.model.response.BillResponse;
import com.briletro.jrgc.cfinance.views.base.BasePagePresenter;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.Map;

public class BillPresenter extends BasePagePresenter<BillResponse, BillContract.BillContractView> implements BillContract.BillContractPresenter {

    public BillPresenter(DataSource dataManager, Scheduler mainScheduler, Scheduler ioScheduler) {
        super(dataManager, mainScheduler, ioScheduler);
    }

    @Override
    public Observable<BillResponse> requestPage(Map<String, String> params) {
        params.put("loanStatus", getView().getLoanStatus());
        return dataManager.bill(getView().signParams(params));
    }

}
