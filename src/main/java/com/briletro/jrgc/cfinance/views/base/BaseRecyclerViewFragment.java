/*
 * Base fragment for paged lists whose payload is a BaseNewPageData (totalPage and resultList) and
 * whose adapter is a BaseRecyclerAdapter. initData builds the layout manager and adapter from
 * subclass hooks and registers the listeners. When autoLoad is true, it also hides the list and
 * requests a first load. The presenter drives showLoading, showData and hideLoading with type
 * codes (0 first load, 1 refresh, 2 load more). The list and the error view swap visibility
 * through showContent and showError. page advances by comparison with totalPage; finishLoading and
 * prepareLoadMore let subclasses set the end-of-list or more-available state directly.
 */
package com.briletro.jrgc.cfinance.views.base;

import android.support.v4.widget.Space;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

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

public abstract class BaseRecyclerViewFragment<T extends BaseResponse, B extends BasePagePresenter> extends BaseFragment<B>
    implements PageContract.PageView<T>{

  private static final String TAG = "BaseLoaderFragment";
  @BindView(R.id.base_recycler_space)
  Space mSpace;
  @BindView(R.id.base_recycler_stub)
  ViewStub base_recycler_title_layout;
  @BindView(R.id.iRecyclerView)
  protected IRecyclerView mRecyclerView;
  @BindView(R.id.errorView)
  ErrorView mErrorView;

  /**
   * A subclass sets this to false before initData runs to skip the automatic first request.
   */
  protected boolean autoLoad = true;

  /**
   * Next page: incremented by showData while totalPage is above it, and reset to 1 on refresh.
   */
  protected int page = 1;

  protected T data;

  protected BaseRecyclerAdapter adapter;
  protected LoadMoreFooterView loadMoreFooter;

  @Override
  public void onLoadMore() {
    if (loadMoreFooter.canLoadMore() && adapter.getItemCount() > 0) {
      loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
      presenter.loadPage(2);
    }
  }

  public void showTitle(String s) {
   // A ViewStub can be inflated only once; a second call throws, so showTitle works a single time
   // per view.
   View view =  base_recycler_title_layout.inflate();
   ((TextView)view.findViewById(R.id.title_layout_title)).setText(s);
  }

  public void showSpace() {
    mSpace.setVisibility(View.VISIBLE);
  }


  @Override protected void initData() {
    super.initData();
    mRecyclerView.setLayoutManager(createLayoutManager());
    adapter = createAdapter();
    mRecyclerView.setIAdapter(adapter);
    mRecyclerView.setOnRefreshListener(this);
    mRecyclerView.setOnLoadMoreListener(this);
    loadMoreFooter = (LoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
    if (autoLoad) {//自动加载第一次
      // The list stays hidden until hideLoading(0) or prepareLoadMore(0) calls showContent.
      mRecyclerView.setVisibility(View.GONE);
      presenter.loadPage(0); //自动拉数据
    }
  }

  @Override
  public void onRefresh() {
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
  protected abstract BaseRecyclerAdapter createAdapter();

  @Override
  public void showData(T data, int type) {
    if (data.isRet()) {
      // The response is stored before the page is handled. Unlike the other list bases, it does
      // not gate showError.
      this.data = data;
      BaseNewPageData pageData = (BaseNewPageData) data.getData();
      if (adapter != null) {
        // totalPage 0 means no records: any old rows are cleared and no_record is shown.
        if (pageData.totalPage==0){
          if (adapter.getItemCount()>0){
            adapter.clearData();
          }
          showError("no_record");
        } else {
          // Example: with page 1 and totalPage 3, page becomes 2, rows are set (or appended for
          // type 2), and load more is enabled. With page 3 and totalPage 3, rows are loaded and
          // the footer shows THE_END.
          if (pageData.totalPage > this.page) {
            page++;
            if (type!=2) {
              adapter.setData(pageData.resultList);
            } else {
              adapter.appendData(pageData.resultList);
            }
            mRecyclerView.setLoadMoreEnabled(true);
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
          } else if (pageData.totalPage == this.page) {
            if (type!=2) {
              adapter.setData(pageData.resultList);
            } else {
              adapter.appendData(pageData.resultList);
            }
            mRecyclerView.setLoadMoreEnabled(false);
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
          }else {
            // When page is already past totalPage, the returned rows are not added; only the
            // footer is ended.
            mRecyclerView.setLoadMoreEnabled(false);
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
          }
          // Logged for each response with totalPage above 0, whichever branch ran, using page
          // after any increment.
          EventTracker.trackEvent(TAG, "返回的totalpage="+pageData.totalPage+"比currpage="+page+"小");
        }
      } else {
        // A null adapter means initData has not run yet.
        showToast("未初始化adapter");
      }
    } else {
      // DialogHelper handles the failing code; the message is toasted only when it returns true.
      if (DialogHelper.handleResponseCode(getActivity(), data)){
        showToast(data.getMessage());
      }
    }
  }

  protected void showContent() {
    mRecyclerView.setVisibility(View.VISIBLE);
    mErrorView.setVisibility(View.GONE);
  }

  protected void showError(String state) {
    // Skipped while the fragment is detached from its activity.
    if (getActivity() != null ) {
      mRecyclerView.setVisibility(View.GONE);
      mErrorView.showState(state);
    }
  }

  @OnClick(R.id.errorView)
  void onEmptyViewClick() {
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
        // A first load hides the list and shows the loading state in the error view;
        // hideLoading(0) reverses this through showContent.
        showError("loading");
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
        // Shows the list and hides the error view, whatever state showData left it in.
        showContent();
        break;
      case 1:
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
      // After the toast, a missing or empty adapter hides the list and shows 404.
      showError("404");
    }
  }

  protected void finishLoading(int type) {
    // Load more is always disabled here. Types 0 and 1 clear the rows and show no_record; type 2
    // only marks the footer THE_END.
    mRecyclerView.setLoadMoreEnabled(false);
    if (type==1||type==0){
      adapter.clearData();
      loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
      showError("no_record");
    } else {
      loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
    }
  }

  protected void prepareLoadMore(int type) {
    // Only a first load needs the list made visible, because showLoading(0) is the step that hid
    // it.
    if(type == 0){
      showContent();
    }
    mRecyclerView.setLoadMoreEnabled(true);
    loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
  }


}
