/*
 * A fragment that inflates the fragment_job_info layout through the base class's getLayoutId hook,
 * supplies no presenter, and is created through a plain static factory.
 */
package com.briletro.jrgc.cfinance.views.fragment.personal;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.views.base.BaseFragment;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

public class JobInfoFragment extends BaseFragment {
    public static JobInfoFragment newInstance() {
        return new JobInfoFragment();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_job_info;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
