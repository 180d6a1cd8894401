/*
 * Pairs the paged presenter, whose loadPage takes a loadType, with the paged view. The view
 * supplies the page index and size and shows or hides loading and data for that same loadType. It
 * also serves as the pull-to-refresh and load-more listener.
 */
package com.briletro.jrgc.cfinance.views.base;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;

public interface PageContract {

    interface PagePresenter<T extends PageView> extends Presenter<T> {

        void loadPage(int loadType);
    }

    interface PageView<T extends BaseResponse> extends com.aspsine.irecyclerview.OnRefreshListener, com.aspsine.irecyclerview.OnLoadMoreListener, BaseView {

        void showLoading(int loadType);

        void showData(T response, int loadType);

        void hideLoading(int loadType);

        int getPageSize();

        int getPageIndex();
    }
}
