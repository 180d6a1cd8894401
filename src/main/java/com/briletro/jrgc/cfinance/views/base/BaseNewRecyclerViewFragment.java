/*
 * Base fragment for paged lists loaded through a BasePagePresenter. initData builds the layout
 * manager and adapter from subclass hooks, registers this fragment as the refresh and load-more
 * listener, and requests the first load. The presenter then reports through showLoading, showData
 * and hideLoading with a type code: 0 for first load, 1 for refresh, 2 for load more. It can read
 * the page field through getPageIndex. showData fills the adapter through ListCallback and moves
 * page forward from the server's pagination. The error view serves as the loading indicator and as
 * the empty or 404 state, but only until a successful response is stored.
 */
package com.briletro.jrgc.cfinance.views.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.data.remote.model.response.base.BasePageData;
import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;
import com.briletro.jrgc.cfinance.utils.DialogHelper;
import com.briletro.jrgc.cfinance.views.adapter.callback.ListCallback;
import com.briletro.jrgc.cfinance.views.widgets.ErrorView;
import com.briletro.jrgc.cfinance.views.widgets.LoadMoreFooterView;

public abstract class BaseNewRecyclerViewFragment<T extends BaseResponse, A extends RecyclerView.Adapter, B extends BasePagePresenter>
        extends BaseFragment<B> implements PageContract.PageView<T> {
    private static final String TAG = "BaseLoaderFragment";
    @BindView(R.id.iRecyclerView)
    protected IRecyclerView mRecyclerView;
    @BindView(R.id.errorView)
    ErrorView mErrorView;
    /**
     * Last successful response; once it is set, showErrorView no longer changes the error view.
     */
    protected T data;
    /**
     * Next page number: reset to 1 on refresh and set to pageNo + 1 whenever the server reports a
     * next page.
     */
    protected int page = 1;
    protected A adapter;
    protected LoadMoreFooterView loadMoreFooter;


    @Override
    public void onLoadMore() {
        // Load more proceeds only when the footer allows it and the list already has rows. The
        // argument 2 is the load-more type code, not a page number.
        if (loadMoreFooter.canLoadMore() && adapter.getItemCount() > 0) {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
            presenter.loadPage(2);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mRecyclerView.setLayoutManager(createLayoutManager());
        adapter = createAdapter();
        mRecyclerView.setIAdapter(adapter);
        mRecyclerView.setOnRefreshListener(this);
        mRecyclerView.setOnLoadMoreListener(this);
        // The cast assumes the IRecyclerView's footer is a LoadMoreFooterView. onLoadMore,
        // showData and the loading methods all use this field, so they depend on initData having
        // run.
        loadMoreFooter = (LoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
        // Type 0 is the first load, started as soon as the views are ready.
        presenter.loadPage(0);
    }

    @Override
    public void onRefresh() {
        // Resetting page to 1 before the type-1 request makes pagination start over from the first
        // page.
        page = 1;
        presenter.loadPage(1);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_recycler;
    }


    //设置LayoutManager
    protected abstract RecyclerView.LayoutManager createLayoutManager();

    //设置Adapter
    protected abstract A createAdapter();

    @Override
    public void showData(T data, int type) {
        if (data.isRet()) {
            // The cast assumes the response payload is a BasePageData.
            BasePageData pageData = (BasePageData) data.getData();
            // hasdata becomes false only on an empty first load or refresh, so the footer shows
            // GONE rather than THE_END under an empty list.
            boolean hasdata = true;
            if (adapter != null) {
                if (pageData != null) {
                    // Load more appends through appendData, while first load and refresh go
                    // through setData. The adapter must implement ListCallback or these
                    // casts throw ClassCastException.
                    if (type == 2) {
                        ((ListCallback) adapter).appendData(pageData.getPageData().getResult());
                    } else {
                        // A null or empty result counts as no records. setData still receives that
                        // list.
                        if (!(pageData.getPageData().getResult() != null && pageData.getPageData().getResult().size() > 0)) {
                            hasdata = false;
                            showErrorView("no_record");
                        } else if (type == 0) {
                            // On a first load with rows, hide the error view that showLoading(0)
                            // used as the loading indicator.
                            hideErrorView();
                        }
                        ((ListCallback) adapter).setData(pageData.getPageData().getResult());
                    }

                    if (pageData.getPageData().getPagination().isHasNextPage()) {
                        // Example: the server reports pageNo 3 with hasNextPage, so page becomes
                        // 4.
                        page = pageData.getPageData().getPagination().getPageNo() + 1;
                        mRecyclerView.setLoadMoreEnabled(true);
                        loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                    } else {
                        // On the last page load more is turned off; THE_END appears only when rows
                        // exist.
                        mRecyclerView.setLoadMoreEnabled(false);
                        if (hasdata) {
                            loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                        } else {
                            loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                        }
                    }
                } else {
                    //没有返回分页数据
                    if (page > 1) {
                        // page > 1 means an earlier response reported a next page, so a missing
                        // payload is treated as the end of the list.
                        mRecyclerView.setLoadMoreEnabled(false);
                        loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                    } else {
                        // On the first page, the refresh spinner is stopped here and the empty
                        // state is shown.
                        mRecyclerView.setRefreshing(false);
                        loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                        showErrorView("no_record");
                    }
                }
            }
            // The response is stored only on success and after the error-view calls above. The
            // first successful response can still show no_record, but later calls to showErrorView
            // do nothing.
            this.data = data;
        } else if (DialogHelper.handleResponseCode(getActivity(), data)) {
            showToast(data.getMessage());
        }
    }

    protected void hideErrorView() {
        mErrorView.setVisibility(View.GONE);
    }

    protected void showErrorView(String state) {
        // Changes the error view only while the fragment is attached and no successful response
        // has been stored.
        if (getActivity() != null && data == null) {
            mErrorView.showState(state);
        }
    }

    @OnClick(R.id.errorView)
    void onEmptyViewClick() {
        // Tapping the error view retries as a first load (type 0).
        presenter.loadPage(0);
    }


    @Override
    public int getPageIndex() {
        return page;
    }

    //0:首次加载 1:下拉刷新 2:加载更多
    @Override
    public void showLoading(int type) {
        switch (type) {
            case 0:
                // A first load shows loading inside the error view. hideLoading(0) leaves it in
                // place; showData hides it once rows arrive.
                mErrorView.showLoading(true);
                break;
            case 1:
                mRecyclerView.setRefreshing(true);
                break;
            case 2:
                loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
                break;
        }
    }

    @Override
    public void hideLoading(int type) {
        switch (type) {
            case 0:
                //不做处理
                break;
            case 1:
                // Only the refresh and load-more indicators are cleared here; showData settles the
                // first-load state.
                mRecyclerView.setRefreshing(false);
                break;
            case 2:
                loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                break;
        }
    }

    @Override
    public void showToast(String s) {
        super.showToast(s);
        //没有任何数据时显示404
        if (adapter == null || adapter.getItemCount() == 0) {
            // After the toast, a missing or empty adapter also switches the error view to 404,
            // subject to showErrorView's data == null check.
            showErrorView("404");
        }
    }
}
