/*
 * Paging presenter for the supported-bank list. BasePagePresenter passes the page parameters to
 * requestPage, which has the attached view sign them and returns the data source's supportBank
 * request.
 */
package com.briletro.jrgc.cfinance.views.activities.bank.support;

import com.briletro.jrgc.cfinance.data.DataSource;
import com.briletro.jrgc.cfinance.data.remote.model.response.SupportBankResponse;
import com.briletro.jrgc.cfinance.views.base.BasePagePresenter;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.Map;

public class SupportBankPresenterImpl extends
        BasePagePresenter<SupportBankResponse,SupportBankContract.SupportBankView>
        implements SupportBankContract.SupportBankPresenter {


    public SupportBankPresenterImpl(
            DataSource dataManager,
            Scheduler mainScheduler,
            Scheduler ioScheduler) {
        super(dataManager, mainScheduler, ioScheduler);
    }

    @Override
    public Observable<SupportBankResponse> requestPage(Map<String, String> values) {
        return dataManager.supportBank(
                getView().signParams(values));
    }
}
