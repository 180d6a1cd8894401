/*
 * Supplies BaseRecyclerViewActivity with what it needs for a paged list of supported bank cards: a
 * SupportBankPresenterImpl, a SupportBankAdapter, two columns and pages of 50. It then starts
 * loading with page 0.
 */
package com.briletro.jrgc.cfinance.views.activities.bank.support;

import android.support.v7.widget.RecyclerView;

import com.briletro.jrgc.cfinance.data.ApiProvider;
import com.briletro.jrgc.cfinance.data.remote.model.response.SupportBankResponse;
import com.briletro.jrgc.cfinance.views.adapter.SupportBankAdapter;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;
import com.briletro.jrgc.cfinance.views.base.BaseRecyclerViewActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SupportBankActivity extends BaseRecyclerViewActivity<SupportBankResponse, RecyclerView.Adapter, SupportBankPresenterImpl>
        implements SupportBankContract.SupportBankView {

    @Override
    public SupportBankPresenterImpl createPresenter() {
        return createPresenterImpl();
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return createSupportBankAdapter();
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("支持银行卡");
        // Sets the base class's column count to two, after the base's own initData has run.
        this.columnCount = 2;
    }

    @Override
    public void initViews() {
        super.initViews();
        ((SupportBankPresenterImpl) presenter).loadPage(0);
    }

    public SupportBankPresenterImpl createPresenterImpl(){
        return new SupportBankPresenterImpl(ApiProvider.provideDataSource(),
                AndroidSchedulers.mainThread(), Schedulers.io());
    }

    @Override
    public int getPageSize() {
        return 50;
    }

    /**
     * Kept as a separate protected factory so a subclass can swap the adapter without overriding
     * createAdapter.
     */
    protected SupportBankAdapter createSupportBankAdapter(){
        return new SupportBankAdapter(this);
    }

}
