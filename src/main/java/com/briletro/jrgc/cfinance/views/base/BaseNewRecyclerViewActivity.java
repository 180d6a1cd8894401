/*
 * Paged list screen built on IRecyclerView. Pull-to-refresh and load-more call presenter.loadPage
 * with a load type, and the presenter answers with showLoading, showData and hideLoading. showData
 * compares totalPage with currentPage to replace or append rows, move currentPage on and set the
 * footer state. Subclasses supply the layout manager and the adapter; failures and empty lists
 * fall back to the ErrorView.
 */
package com.briletro.jrgc.cfinance.views.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseNewPageData;
import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;
import com.briletro.jrgc.cfinance.utils.DialogHelper;
import com.briletro.jrgc.cfinance.utils.EventTracker;
import com.briletro.jrgc.cfinance.views.adapter.BaseRecyclerAdapter;
import com.briletro.jrgc.cfinance.views.widgets.ErrorView;
import com.briletro.jrgc.cfinance.views.widgets.LoadMoreFooterView;

public abstract class BaseNewRecyclerViewActivity<T extends BaseResponse, B extends BasePagePresenter>
    extends BackBaseActivity<B> implements PageContract.PageView<T> {

  protected BaseRecyclerAdapter adapter;
  @BindView(R.id.iRecyclerView) protected IRecyclerView mRecyclerView;
  @BindView(R.id.errorView) ErrorView mErrorView;
  /**
   * Next page to fetch, starting at 1 and returned by getPageIndex. showData advances it only
   * while pages remain, and onRefresh resets it.
   */
  protected int currentPage = 1;
  protected boolean firstLoad = true;
  protected LoadMoreFooterView loadMoreFooter;
  protected T response;

  private static final String TAG = "BaseLoaderFragment";

  @Override public void initViews() {
    super.initViews();
    mRecyclerView.setLayoutManager(createLayoutManager());
    mRecyclerView.setIAdapter(adapter = createAdapter());
    mRecyclerView.setOnRefreshListener(this);
    mRecyclerView.setOnLoadMoreListener(this);
    loadMoreFooter = (LoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
    // Runs from BaseActivity.onCreate after createPresenter, so presenter must not be null here.
    if (firstLoad) presenter.loadPage(0);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_base_recycler_layout;
  }

  @Override public void onRefresh() {
    currentPage = 1;
    presenter.loadPage(1);
  }

  @Override public void onLoadMore() {
    // Skipped when the footer refuses or the list is empty; the footer shows LOADING before the
    // request goes out.
    if (loadMoreFooter.canLoadMore() && adapter.getItemCount() > 0) {
      loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
      presenter.loadPage(2);
    }
  }

  @Override public void showData(T response, int loadType) {
    if (response.isRet()) {
      this.response = response;
      // The response data must be a BaseNewPageData, or this cast throws.
      BaseNewPageData data = (BaseNewPageData) response.getData();
      if (adapter != null) {
        if (data.totalPage == 0) {
          // 没有数据
          if (adapter.getItemCount() > 0) adapter.clearData();
          showError("no_record");
        } else {
          // Example with totalPage 3 and currentPage 1: page 1 replaces the rows and currentPage
          // becomes 2. The next load-more appends and currentPage becomes 3. The one after that
          // appends through the last-page branch, which ends load-more.
          if (data.totalPage > currentPage) {
            // 还有下一页
            currentPage++;
            if (loadType != 2) {
              adapter.setData(data.resultList);
            } else {
              adapter.appendData(data.resultList);
            }
            mRecyclerView.setLoadMoreEnabled(true);
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
          } else if (data.totalPage == currentPage) {
            // 最后一页加载完成
            if (loadType != 2) {
              adapter.setData(data.resultList);
            } else {
              adapter.appendData(data.resultList);
            }
            mRecyclerView.setLoadMoreEnabled(false);
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
          } else {
            // 已经在最后一页 没有更多数据加载
            mRecyclerView.setLoadMoreEnabled(false);
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
          }
          EventTracker.trackEvent(TAG, "返回的totalpage="+data.totalPage +"比currpage="+ currentPage +"小");
        }
      } else {
        showToast("未初始化adapter");
      }
    } else {
      // The message is shown only when DialogHelper.handleResponseCode returns true.
      if (DialogHelper.handleResponseCode(this, response)) {
        showToast(response.getMessage());
      }
    }
  }

  protected abstract RecyclerView.LayoutManager createLayoutManager();

  protected abstract BaseRecyclerAdapter createAdapter();

  protected void hideErrorView() {
    mErrorView.setVisibility(View.GONE);
  }

  protected void showError(String code) {
    mErrorView.showState(code);
  }

  /**
   * Tapping the error view retries a first load (type 0).
   */
  @OnClick(R.id.errorView) void onEmptyViewClick() {
    presenter.loadPage(0);
  }

  @Override public int getPageIndex() {
    return currentPage;
  }

  // loadType: 0 首次加载, 1 下拉刷新, 2 加载更多
  @Override public void showLoading(int loadType) {
    switch (loadType) {
      case 0:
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

  /**
   * Type 0 hides the whole error view, which also clears the loading state that showLoading put in
   * it.
   */
  @Override public void hideLoading(int loadType) {
    switch (loadType) {
      case 0:
        hideErrorView();
        break;
      case 1:
        mRecyclerView.setRefreshing(false);
        break;
      case 2:
        loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
        break;
    }
  }

  @Override public void showToast(String msg) {
    super.showToast(msg);
    // An empty or missing list also switches the error view to the 404 state, so a failure on an
    // empty screen is still visible.
    if (adapter == null || adapter.getItemCount() == 0) {
      showError("404");
    }
  }

  /**
   * A first load or refresh with no rows clears the list and shows no_record. A load-more keeps
   * the rows and marks the end. Load-more is disabled in both cases.
   */
  protected void handleEmptyOrEnd(int loadType) {
    mRecyclerView.setLoadMoreEnabled(false);
    if (loadType == 0
        || loadType == 1) {
      adapter.clearData();
      loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
      showError("no_record");
    } else {
      loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
    }
  }

  protected void resetLoadMore(int loadType) {
    // Re-enables load-more and hides the footer; only a first load also hides the error view.
    if (loadType == 0) hideErrorView();
    mRecyclerView.setLoadMoreEnabled(true);
    loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
  }
}
