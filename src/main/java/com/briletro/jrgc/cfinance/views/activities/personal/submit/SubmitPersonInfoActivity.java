/*
 * Shows one of three personal-info edit screens, chosen by the web_title in the delivered data.
 * After the base class sets up deliveryData, initData sets the toolbar title and places an
 * EditFragment built with that same title into the fragment container. No presenter is created.
 */
package com.briletro.jrgc.cfinance.views.activities.personal.submit;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.views.base.BackBaseActivity;
import com.briletro.jrgc.cfinance.views.base.BaseFragment;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;
import com.briletro.jrgc.cfinance.views.fragment.personal.edit.EditFragment;

public class SubmitPersonInfoActivity extends BackBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.fragment_container)
    RelativeLayout fragmentContainer;

    private BaseFragment fragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_person_info;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        super.initData();
        // Each case uses one string for both the title and the fragment argument. For example,
        // web_title "信用卡" sets that title and calls EditFragment.newInstance("信用卡").
        switch (deliveryData.web_title) {
            case "实名":
                setTitle("实名");
                fragment = EditFragment.newInstance("实名");
                break;
            case "现居住地":
                setTitle("现居住地");
                fragment = EditFragment.newInstance("现居住地");
                break;
            case "信用卡":
                setTitle("信用卡");
                fragment = EditFragment.newInstance("信用卡");
                break;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }
}
