/*
 * Shows the fee items from the borrow trial carried in deliveryData as a list with two items per
 * row. Both of its buttons just close it, and it uses no presenter.
 */
package com.briletro.jrgc.cfinance.views.activities.borrow;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.views.adapter.BorrowDetailAdapter;
import com.briletro.jrgc.cfinance.views.base.BaseActivity;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

public class ChargeDetailActivity extends BaseActivity {

    @BindView(R.id.detail_list)
    RecyclerView mDetailList;

    private BorrowDetailAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_borrow_detail;
    }

    @Override
    public void initData() {
        super.initData();
        mDetailList.setLayoutManager(new GridLayoutManager(ChargeDetailActivity.this, 2));
        adapter = new BorrowDetailAdapter(this);
        mDetailList.setAdapter(adapter);
        // The opening screen must set deliveryData.mBorrowTrialInfo; the list is filled once here
        // and is not refreshed.
        adapter.setData(deliveryData.mBorrowTrialInfo.getFeeExtList());
    }

    /**
     * One handler serves both ids, so either button simply finishes the activity.
     */
    @OnClick({R.id.detail_btn,R.id.hide_dialog})
    void click(){
        finish();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
