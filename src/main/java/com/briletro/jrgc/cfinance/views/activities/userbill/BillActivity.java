/*
 * Hosts the loan-order list screen by setting the title and putting a new BillFragment into the
 * fangxinhua_content container of its layout.
 */
package com.briletro.jrgc.cfinance.views.activities.userbill;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.views.base.BackBaseActivity;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;
import com.briletro.jrgc.cfinance.views.fragment.main.bill.BillFragment;

public class BillActivity extends BackBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_fangxinhua_layout;
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitle(getString(R.string.loan_order_record));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fangxinhua_content, new BillFragment()).commit();
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created for this screen, since all of its content comes from the
        // fragment.
        return null;
    }
}
