/*
 * Activity titled with the app name. It hosts an ApplyFragment in its fangxinhua_content container
 * and registers itself with AppManager as a tertiary activity once its views are initialised.
 */
package com.briletro.jrgc.cfinance.views.activities.product;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.utils.AppManager;
import com.briletro.jrgc.cfinance.views.base.BackBaseActivity;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;
import com.briletro.jrgc.cfinance.views.fragment.main.ApplyFragment;

public class FangXinHuaActivity extends BackBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_fangxinhua_layout;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews() {
        super.initViews();

        setTitle(getString(R.string.app_name));

        // Using replace rather than add leaves a single ApplyFragment in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fangxinhua_content, new ApplyFragment()).commit();

        AppManager.getInstance().addTertiaryActivity(this);
    }
}
