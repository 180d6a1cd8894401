/*
 * Hosts a MoreFragment under the more title inside a back-enabled activity that has no presenter.
 */
package com.briletro.jrgc.cfinance.views.activities;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.views.base.BackBaseActivity;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;
import com.briletro.jrgc.cfinance.views.fragment.main.MoreFragment;

/**
 *   更多里面的具体页面
 */
public class MoreActivity extends BackBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_fangxinhua_layout;
    }

    @Override
    public void initData() {
        super.initData();
        setTitle(getString(R.string.more));
        // Each initData call puts a fresh MoreFragment into the container, and replace removes any
        // fragment already there, so pages do not stack; commit applies the change asynchronously.
        getSupportFragmentManager().beginTransaction().replace(R.id.fangxinhua_content, new MoreFragment()).commit();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
