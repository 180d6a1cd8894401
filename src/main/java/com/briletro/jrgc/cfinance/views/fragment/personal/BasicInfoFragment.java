/*
 * A fragment that inflates the fragment_basic_info layout through the base class's getLayoutId
 * hook, supplies no presenter, and is created through a plain static factory.
 */
package com.briletro.jrgc.cfinance.views.fragment.personal;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.views.base.BaseFragment;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

public class BasicInfoFragment extends BaseFragment {
    public static BasicInfoFragment newInstance() {
        return new BasicInfoFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_basic_info;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
