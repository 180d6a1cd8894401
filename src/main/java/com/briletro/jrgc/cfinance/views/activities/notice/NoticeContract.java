/*
 * Contract for the paged announcement list: the view supplies the token, paging values and the
 * notice content and date through PageContract, and the presenter is a PagePresenter over that
 * view.
 */
package com.briletro.jrgc.cfinance.views.activities.notice;

import com.briletro.jrgc.cfinance.data.remote.model.response.NoticeResponse;
import com.briletro.jrgc.cfinance.views.base.PageContract;

public interface NoticeContract {

    public interface View extends PageContract.PageView<NoticeResponse> {

        @Override
        String getToken();
        String getNoticeContent();

        String getNoticeDate();

        @Override
        int getPageSize();

        @Override
        int getPageIndex();

    }

    public interface Presenter extends PageContract.PagePresenter<View> {

    }
}
