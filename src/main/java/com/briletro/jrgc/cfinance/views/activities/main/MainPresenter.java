/*
 * Presenter for the main screen; it only passes the data source and the main and io schedulers to
 * BasePresenter and adds no requests of its own.
 */
package com.briletro.jrgc.cfinance.views.activities.main;

import com.briletro.jrgc.cfinance.data.DataSource;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

import io.reactivex.Scheduler;

public class MainPresenter extends BasePresenter<MainContract.View>
        implements MainContract.Presenter {

    public MainPresenter(
            DataSource dataManager,
            Scheduler mainScheduler,
            Scheduler ioScheduler) {
        super(dataManager, mainScheduler, ioScheduler);
    }

}
