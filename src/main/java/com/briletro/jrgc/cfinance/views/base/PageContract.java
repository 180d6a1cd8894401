package com.briletro.jrgc.cfinance.views.base;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;

public interface PageContract {

    interface PagePresenter<T extends PageView> extends Presenter<T> {

        void loadPage(int pageIndex);
    }

    interface PageView<T extends BaseResponse> extends com.aspsine.irecyclerview.OnRefreshListener, com.aspsine.irecyclerview.OnLoadMoreListener, BaseView {

        void showLoading(int pageIndex);

        void showData(T response, int pageIndex);

        void hideLoading(int pageIndex);

        int getPageSize();

        int getPageIndex();
    }
}
