/*
 * Presenter for the edit screen that hands the data source and the main and io schedulers to the
 * base presenter, in that order, and provides the contract's onSubmit.
 */
package com.briletro.jrgc.cfinance.views.fragment.personal.edit;

import com.briletro.jrgc.cfinance.data.DataSource;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

import io.reactivex.Scheduler;

/**
 * 编辑个人信息界面
 */

public class EditPresenterImpl extends BasePresenter<EditContract.EditView>
        implements EditContract.EditPresenter{

    public EditPresenterImpl(DataSource mApiService, Scheduler mainScheduler, Scheduler ioScheduler) {
        super(mApiService, mainScheduler, ioScheduler);
    }

    @Override
    public void onSubmit() {

    }
}
