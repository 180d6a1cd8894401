/*
 * A fragment that only inflates the fragment_emergency_contact layout through the base getLayoutId
 * hook, has no presenter of its own, and is created by a plain static factory.
 */
package com.briletro.jrgc.cfinance.views.fragment.personal;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.views.base.BaseFragment;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

public class EmergencyContactFragment extends BaseFragment {

    public static EmergencyContactFragment newInstance() {
        return new EmergencyContactFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_emergency_contact;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
