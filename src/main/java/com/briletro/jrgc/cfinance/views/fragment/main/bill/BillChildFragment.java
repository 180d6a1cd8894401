/*
 * Shows one tab of the bill list, a paged RecyclerView whose loan status comes from the "type"
 * argument. initView reads type and an optional title, and onResume either loads the first page or
 * refreshes. createAdapter picks the repaying-row adapter for type 2 and the plain one otherwise.
 * BillPresenter asks getLoanStatus for each page request, and row taps come back through onResult,
 * which picks a detail screen by product id.
 */
package com.briletro.jrgc.cfinance.views.fragment.main.bill;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.briletro.jrgc.cfinance.data.ApiProvider;
import com.briletro.jrgc.cfinance.data.remote.model.response.BillInfo;
import com.briletro.jrgc.cfinance.data.remote.model.response.BillResponse;
import com.briletro.jrgc.cfinance.utils.StringUtils;
import com.briletro.jrgc.cfinance.utils.Navigator;
import com.briletro.jrgc.cfinance.views.adapter.BaseRecyclerAdapter;
import com.briletro.jrgc.cfinance.views.adapter.callback.ResultCallback;
import com.briletro.jrgc.cfinance.views.base.BaseRecyclerViewFragment;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BillChildFragment extends BaseRecyclerViewFragment<BillResponse, BillPresenter> implements ResultCallback<BillInfo>, BillContract.BillContractView {
    /**
     * Loan status of this tab, 1 to 4 as BillFragment supplies it; it selects the adapter, whether
     * the spacer shows, and the request's loanStatus.
     */
    private int type;

    @Override
    public BillPresenter createPresenter() {
        return createBillPresenter();
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup content, Bundle savedInstanceState) {
        super.initView(inflater, content, savedInstanceState);
        type = getArguments().getInt("type");
        // Every tab but type 2 calls showSpace.
        if (type != 2) {
            showSpace();
        }
        String title = getArguments().getString("title");
        if (!StringUtils.isEmpty(title)) {
            showTitle(title);
        }
        // Cleared here; onResume below performs the loading.
        autoLoad = false;
    }
    @Override
    public void onResume() {
        super.onResume();
        // An empty adapter means nothing has loaded yet, so page resets to 1 and the presenter
        // loads page 0. Otherwise onRefresh reloads the list each time the tab resumes.
        if (adapter.getItemCount() == 0) {
            page = 1;
            ((BillPresenter) presenter).loadPage(0);
        }else{
            onRefresh();
        }
    }

    @Override
    protected BaseRecyclerAdapter<BillInfo> createAdapter() {
        return type == 2 ? new BillRepaymentChildAdapter(getContext(),this) :new BillChildAdapter(getActivity(), this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    public BillPresenter createBillPresenter() {
        return new BillPresenter(ApiProvider.provideDataSource(), AndroidSchedulers.mainThread(), Schedulers.io());
    }

    @Override
    public int getPageSize() {
        return 10;
    }

    @Override
    public String getLoanStatus() {
        // Example: the type 2 tab sends loanStatus "2".
        return "" + type;
    }

    @Override
    public void onResult(BillInfo info) {
        // Product id and loan uuid are copied for every route. Products 1 and 11 also get gid,
        // name and logo before opening the bill detail, 21 opens the new bill detail, and other
        // ids navigate nowhere.
        pendingDeliveryData.productId = info.getProductId();
        pendingDeliveryData.loanUuid=info.getUuid();

        switch (info.getProductId()) {
            case "1":
            case "11":
                pendingDeliveryData.loanGid = info.getLoanGid();
                pendingDeliveryData.productName = info.getProductName();
                pendingDeliveryData.productImgUrl = info.getProductLogo();
                Navigator.gotoBillDetail(getActivity(), pendingDeliveryData);
                break;
            case "21":
                Navigator.gotoNewBillDetail(getActivity(),pendingDeliveryData);
                break;
        }
    }
}
