/*
 * Personal information screen: it builds a PersonalInfoPresenter on the shared data source, with
 * results delivered on the main thread and work on io, uses the loan_apply_layout layout, and sets
 * its title after the base initData.
 */
package com.briletro.jrgc.cfinance.views.activities.personal;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.data.ApiProvider;
import com.briletro.jrgc.cfinance.views.base.BackBaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 个人信息
 */

public class PersonalInfoActivity extends BackBaseActivity<PersonalInfoPresenter> {


    @Override
    public int getLayoutId() {
        return R.layout.loan_apply_layout;
    }

    @Override
    public PersonalInfoPresenter createPresenter() {
        return new PersonalInfoPresenter(
                ApiProvider.provideDataSource(),
                AndroidSchedulers.mainThread(),
                Schedulers.io());
    }

    @Override
    public void initData() {
        super.initData();

        setTitle("个人信息");

    }
}
