/*
 * Shows the list of supported bank cards in a vertical list. initData wires a SupportBankAdapter
 * to the RecyclerView and asks SupportPresenterImpl to load, and the presenter then calls back
 * into showProgress, hideProgress, showData or showToast. The error view serves as both the
 * loading indicator and the retry target: tapping it calls loadSupportBanks again. Only a
 * successful response with code 10000 fills the adapter.
 */
package com.briletro.jrgc.cfinance.views.activities.bank.support;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.data.ApiProvider;
import com.briletro.jrgc.cfinance.data.remote.model.response.SupportBankResponse;
import com.briletro.jrgc.cfinance.utils.DialogHelper;
import com.briletro.jrgc.cfinance.views.adapter.SupportBankAdapter;
import com.briletro.jrgc.cfinance.views.base.BackBaseActivity;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;
import com.briletro.jrgc.cfinance.views.widgets.ErrorView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SupportActivity extends BackBaseActivity implements SupportContract.SupportView{

    @BindView(R.id.errorView)
    ErrorView mErrorView;

    @BindView(R.id.support_list)
    RecyclerView supportList;
    private SupportBankAdapter adapter;

    @Override
    public BasePresenter createPresenter() {
        return createPresenterImpl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_support_bank_layout;
    }

    /**
     * Builds the presenter with the shared data source. The request runs on the io scheduler and
     * results are delivered on the main thread.
     */
    public SupportPresenterImpl createPresenterImpl(){
        return new SupportPresenterImpl(ApiProvider.provideDataSource(),
                AndroidSchedulers.mainThread(), Schedulers.io());
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("支持储蓄卡");
        supportList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is set before the load starts, so showData has an adapter to fill when the
        // response arrives.
        adapter = new SupportBankAdapter(this);
        supportList.setAdapter(adapter);
        ((SupportPresenterImpl)presenter).loadSupportBanks();
        supportList.setNestedScrollingEnabled(false);

    }

    @Override
    public void showToast(String text) {
        // Any error is shown on the error view instead of as a message
        mErrorView.showState("404");
    }

    @Override
    public void showProgress() {
        mErrorView.showLoading(true);
    }

    @Override
    public void hideProgress() {
        mErrorView.setVisibility(View.GONE);
    }

    @OnClick(R.id.errorView)
    void onEmptyViewClick(){
        ((SupportPresenterImpl)presenter).loadSupportBanks();
    }

    @Override
    public void showData(SupportBankResponse result) {
        // A response with ret true but a code other than 10000 changes nothing on screen. With ret
        // false, DialogHelper decides whether the message goes on to showToast, which here shows
        // the error state.
        if (result.isRet()){
            if (10000 == result.getCode()){
                adapter.setData(result.getData().getPageData().getResult());
            }
        }else {
            if (DialogHelper.handleResponseCode(this,result)){
                showToast(result.getMessage());
            }
        }
    }

    @OnClick(R.id.support_btn)
    public void onClick() {
        this.finish();
    }
}
