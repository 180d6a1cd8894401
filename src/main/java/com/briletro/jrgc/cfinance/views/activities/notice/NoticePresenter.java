/*
 * Paged presenter for announcements; requestPage is the hook it gives BasePagePresenter, turning a
 * parameter map into a stream of notice pages.
 */
package com.briletro.jrgc.cfinance.views.activities.notice;

import com.briletro.jrgc.cfinance.data.remote.model.response.NoticeResponse;
import com.briletro.jrgc.cfinance.data.DataSource;
import com.briletro.jrgc.cfinance.views.base.BasePagePresenter;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.Map;

/**
 * <p>公告</p>
 */

public class NoticePresenter extends BasePagePresenter<NoticeResponse, NoticeContract.View>
        implements NoticeContract.Presenter {
    public NoticePresenter(DataSource dataManager, Scheduler mainScheduler, Scheduler ioScheduler) {
        super(dataManager, mainScheduler, ioScheduler);
    }

    @Override
    public Observable<NoticeResponse> requestPage(Map<String, String> map) {
        // The view must be attached here, since signing goes through it; the returned Observable
        // is not subscribed in this method.
        return dataManager.notice(getView().signParams(map));
    }
}
