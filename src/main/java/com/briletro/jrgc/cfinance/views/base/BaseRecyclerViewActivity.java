/*
 * Base activity for paged lists loaded by a BasePagePresenter. initViews picks a linear or grid
 * layout from columnCount, attaches the subclass adapter, and registers this activity as the
 * refresh and load-more listener; it starts no request itself. The presenter reports through
 * showLoading, showData and hideLoading with a type code (0 first load, 1 refresh, 2 load more)
 * and can read the next page from getPageIndex. showData pushes results into the adapter through
 * ListCallback and sets page and the footer from the server's pagination. The error view shows
 * loading, empty and 404 states until a successful response is stored.
 */
package com.briletro.jrgc.cfinance.views.base;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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

public abstract class BaseRecyclerViewActivity<T extends BaseResponse, A extends RecyclerView.Adapter, B extends BasePagePresenter>
        extends BackBaseActivity<B> implements PageContract.PageView<T> {
    @BindView(R.id.iRecyclerView)
    protected IRecyclerView mRecyclerView;
    @BindView(R.id.errorView)
    ErrorView mErrorView;
    protected A adapter;
    /**
     * Next page: 1 after a refresh, and pageNo + 1 after a page that has a next page.
     */
    protected int page = 1;
    /**
     * Set on each successful response; while it is null, showErrorView can change the error view.
     */
    protected T responseData;
    //为0则为listview，否则为gridview
    public int columnCount = 0;
    protected LoadMoreFooterView loadMoreFooter;


    @Override
    public void onRefresh() {
        page = 1;
        presenter.loadPage(1);
    }

    @Override
    public void onLoadMore() {
        // Asks for more only when the footer allows it and rows already exist; the argument 2 is
        // the load-more type code.
        if (loadMoreFooter.canLoadMore() && adapter.getItemCount() > 0) {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
            presenter.loadPage(2);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        if (columnCount == 0) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        } else {
            mRecyclerView.setLayoutManager(new GridLayoutManager(this, columnCount));
        }
        adapter = createAdapter();
        mRecyclerView.setIAdapter(adapter);
        // The cast assumes the footer is a LoadMoreFooterView; the loading and paging code depends
        // on this field.
        loadMoreFooter = (LoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
        mRecyclerView.setOnRefreshListener(this);
        mRecyclerView.setOnLoadMoreListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_recycler_layout;
    }

    @Override
    public void showData(T t, int type) {
        boolean hasData = true;
        // On success the response is stored after the lists are updated, which stops
        // showErrorView from showing any later state.
        if (t.isRet()) {
            // The cast assumes the payload is a BasePageData.
            BasePageData pageData = (BasePageData) t.getData();
            if (adapter != null) {
                if (pageData != null) {
                    // Load more uses appendData, the other types use setData. The adapter
                    // must implement ListCallback.
                    if (type == 2) {
                        ((ListCallback) adapter).appendData(pageData.getPageData().getResult());
                    } else {
                        // A null or empty result on a first load or refresh sets hasData to false
                        // and shows no_record. setData still receives that list.
                        if (!(pageData.getPageData().getResult() != null && pageData.getPageData().getResult().size() > 0)) {
                            hasData = false;
                            showErrorView("no_record");
                        } else if (type == 0) {
                            // A first load with rows hides the error view that showLoading(0) used
                            // as its loading indicator.
                            hideErrorView();
                        }
                        ((ListCallback) adapter).setData(pageData.getPageData().getResult());
                    }
                    if (pageData.getPageData().getPagination().isHasNextPage()) {
                        // Example: pageNo 2 with hasNextPage gives page 3.
                        page = pageData.getPageData().getPagination().getPageNo() + 1;
                        mRecyclerView.setLoadMoreEnabled(true);
                        loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                    } else {
                        mRecyclerView.setLoadMoreEnabled(false);
                        // THE_END appears only under existing rows; an empty list hides the footer
                        // instead.
                        if (hasData) {
                            loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                        } else {
                            loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                        }
                    }
                } else {
                    //没有返回分页数据
                    if (page > 1) {
                        // page > 1 means an earlier page reported more rows, so a missing payload
                        // ends the list.
                        mRecyclerView.setLoadMoreEnabled(false);
                        loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
                    } else {
                        // On the first page, the refresh spinner stops and the empty state is
                        // shown.
                        mRecyclerView.setRefreshing(false);
                        loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                        showErrorView("no_record");
                    }
                }
            }
            this.responseData = t;
        } else {
            // DialogHelper handles the failing code; the message goes on to showToast only when it
            // returns true.
            if (DialogHelper.handleResponseCode(this, t)) {
                showToast(t.getMessage());
            }
        }

    }

    @Override
    public void showToast(String s) {
        //已有数据时只提示消息，否则显示404
        if (adapter.getItemCount() > 0) {
            // Needs adapter to have been created in initViews. When rows exist, the message
            // appears as a floating toast.
            showFloatingToast(s);
        } else {
            // With no rows, the 404 state is used instead of a toast. showErrorView ignores it
            // once responseData is set.
            showErrorView("404");
        }
    }

    protected void hideErrorView() {
        mErrorView.setVisibility(View.GONE);
    }

    protected void showErrorView(String s) {
        if (responseData == null) {
            mErrorView.showState(s);
        }
    }

    @OnClick(R.id.errorView)
    void onEmptyViewClick() {
        // Tapping the error view retries as a first load (type 0).
        presenter.loadPage(0);
    }

    //0:首次加载 1:下拉刷新 2:加载更多
    @Override
    public void showLoading(int type) {
        switch (type) {
            case 0:
                // A first load shows loading in the error view. hideLoading(0) leaves it in place;
                // showData hides it once rows arrive.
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
    public int getPageIndex() {
        return page;
    }

    @Override
    public void hideLoading(int type) {
        switch (type) {
            case 0:
                //不做处理
                break;
            case 1:
                // Only the refresh spinner and the load-more footer are cleared; showData settles
                // the first-load state.
                mRecyclerView.setRefreshing(false);
                break;
            case 2:
                loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                break;
        }
    }

    protected abstract A createAdapter();

}
