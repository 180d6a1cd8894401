/*
 * Shows the user's invitation records in a paged list with pull-to-refresh and load-more. Gestures
 * reach refresh and loadMore through listener wrappers, and each asks the presenter to load with a
 * mode (0 first load, 1 refresh, 2 load more). The presenter reads pageIndex back from this view,
 * then calls showState, and on success hideState and showRecords. pageIndex is the shared paging
 * cursor: it starts at 1, is reset by refresh and advances after each non-empty page.
 */
package com.briletro.jrgc.cfinance.views.fragment.invite;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.data.ApiProvider;
import com.briletro.jrgc.cfinance.data.remote.model.response.InviteRecordInfo;
import com.briletro.jrgc.cfinance.data.remote.model.response.InviteRecordResponse;
import com.briletro.jrgc.cfinance.utils.DialogHelper;
import com.briletro.jrgc.cfinance.views.adapter.InviteAdapter;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;
import com.briletro.jrgc.cfinance.views.base.BaseFragment;
import com.briletro.jrgc.cfinance.views.widgets.ErrorView;
import com.briletro.jrgc.cfinance.views.widgets.LoadMoreFooterView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 邀请界面
 */

public class InviteFragment extends BaseFragment implements InviteContract.InviteView {
    @BindView(R.id.iRecyclerView)
    IRecyclerView mRecyclerView;
    @BindView(R.id.errorView)
    ErrorView mErrorView;

    InviteAdapter adapter;
    protected LoadMoreFooterView footer;
    /**
     * Next page to request; once a first page of records arrives it becomes 2, so the following
     * load more asks for page 2.
     */
    private int pageIndex = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite_layout;
    }

    public InvitePresenterImpl createInvitePresenter() {
        return new InvitePresenterImpl(
                ApiProvider.provideDataSource(),
                AndroidSchedulers.mainThread(),
                Schedulers.io());
    }

    @Override
    public BasePresenter createPresenter() {
        return createInvitePresenter();
    }

    public static InviteFragment newInstance() {
        return new InviteFragment();
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.initView(inflater,container,savedInstanceState);
        footer = (LoadMoreFooterView)mRecyclerView.getLoadMoreFooterView();
        adapter = new InviteAdapter(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setIAdapter(adapter);
        footer = (LoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
        mRecyclerView.setOnRefreshListener((RecyclerRefreshListener.create(this)));
        mRecyclerView.setOnLoadMoreListener(RecyclerLoadMoreListener.create(this));
        ((InvitePresenterImpl) presenter).loadPage(0);
    }

    void refresh() {
        // The reset must come before the request because the presenter reads getPageIndex when
        // loadPage runs.
        pageIndex = 1;
        ((InvitePresenterImpl) presenter).loadPage(1);
    }

    void loadMore(){
        // Skips the request when the footer refuses more loading or the list is empty, so load
        // more cannot run before a first page is shown.
        if (footer.canLoadMore() && adapter.getItemCount() > 0) {
            footer.setStatus(LoadMoreFooterView.Status.LOADING);
            ((InvitePresenterImpl) presenter).loadPage(2);
        }
    }


    @Override
    public void showRecords(InviteRecordResponse response, int mode) {
        // When isRet is false the list is left untouched; a toast with the response message
        // appears only if DialogHelper.handleResponseCode returns true.
        if (response.isRet()) {
            if (response.getData() != null) {
                List<InviteRecordInfo> list = response.getData().getInvitationRecord();
                // An empty or missing list ends paging: modes 0 and 1 clear the rows and show the
                // no_record state, while load more keeps existing rows and shows THE_END in the
                // footer.
                if (list == null || list.size() <= 0) {
                    mRecyclerView.setLoadMoreEnabled(false);
                    if(mode == 1 || mode == 0){
                        adapter.clearData();
                        footer.setStatus(LoadMoreFooterView.Status.GONE);
                        showError("no_record");
                    }else{
                        footer.setStatus(LoadMoreFooterView.Status.THE_END);
                    }
                    return;
                }
                // Only a non-empty page advances the cursor, for example from 1 to 2 after the
                // first page.
                pageIndex++;
                if(mode == 1 || mode == 0){
                    // Only the first load hides the error view that held the loading indicator
                    // from showState(0); a refresh replaces the rows and re-enables load more.
                    if(mode == 0) hideErrorView();
                    adapter.setData(list);
                    mRecyclerView.setLoadMoreEnabled(true);
                    footer.setStatus(LoadMoreFooterView.Status.GONE);
                }else{
                    adapter.appendData(list);
                }
            } else {
                // A successful response without data is treated like an empty page.
                mRecyclerView.setLoadMoreEnabled(false);
                if(mode == 1 || mode == 0){
                    adapter.clearData();
                    footer.setStatus(LoadMoreFooterView.Status.GONE);
                    showError("no_record");
                }else{
                    footer.setStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        }else {
            if (DialogHelper.handleResponseCode(getActivity(), response)) {
                showToast(response.getMessage());
            }
        }
    }

    @Override
    public int getPageIndex() {
        return pageIndex;
    }

    @Override
    public int getPageSize() {
        return 20;
    }

    @Override
    public void showState(int state) {
        // Maps the mode to its loading indicator: the error view for the first load, the refresh
        // spinner, or the footer.
        switch (state){
            case 0:
                mErrorView.showLoading(true);
                break;
            case 1:
                mRecyclerView.setRefreshing(true);
                break;
            case 2:
                footer.setStatus(LoadMoreFooterView.Status.LOADING);
                break;
            default:
                break;
        }
    }

    /**
     * Tapping the error view retries with mode 0 at the current pageIndex.
     */
    @OnClick(R.id.errorView)
    void onEmptyViewClick() {
        ((InvitePresenterImpl) presenter).loadPage(0);
    }

    protected void hideErrorView() {
        mErrorView.setVisibility(View.GONE);
    }

    @Override
    public void hideState(int state) {
        // Mode 0 has no case here; its indicator on the error view is left for showRecords to hide
        // or replace.
        switch (state){
            case 1:
                mRecyclerView.setRefreshing(false);
                break;
            case 2:
                footer.setStatus(LoadMoreFooterView.Status.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(String msg) {
        // Does nothing once detached from the activity, and shows the error state only while the
        // list has no rows, so records already on screen are not covered.
        if (getActivity() != null) {
            if (adapter == null || adapter.getItemCount() <= 0) {
                mErrorView.showState(msg);
            }
        }
    }
}
