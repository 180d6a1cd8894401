/*
 * Presenter for the personal-info submit screen. It passes the data source and both schedulers to
 * BasePresenter and checks the name held by the view.
 */
package com.briletro.jrgc.cfinance.views.activities.personal.submit;

import android.text.TextUtils;

import io.reactivex.Scheduler;

import com.briletro.jrgc.cfinance.data.DataSource;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

public class SubmitPersonInfoPresenter extends BasePresenter<SubmitPersonInfoContract.View>
        implements SubmitPersonInfoContract.Presenter {

    public SubmitPersonInfoPresenter(DataSource apiService, Scheduler mainScheduler,
                                     Scheduler ioScheduler) {
        super(apiService, mainScheduler, ioScheduler);
    }


    @Override
    public void checkName() {
        // TextUtils.isEmpty treats null and zero-length text alike, so either one shows the toast;
        // any other name passes without feedback.
        if (TextUtils.isEmpty(getView().getName())) {
            getView().showToast("请输入姓名");
        }

    }
}
