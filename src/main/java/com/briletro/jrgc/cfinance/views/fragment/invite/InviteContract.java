/*
 * Pairs the invite-records view with its presenter, which reads paging values from the view and
 * drives its loading states.
 */
package com.briletro.jrgc.cfinance.views.fragment.invite;

import com.briletro.jrgc.cfinance.data.remote.model.response.InviteRecordResponse;
import com.briletro.jrgc.cfinance.views.base.BaseView;
import com.briletro.jrgc.cfinance.views.base.Presenter;

/**
 * 邀请谈页面MVP协议
 */
public interface InviteContract {

    interface InviteView extends BaseView{
        void showState(int state);// show当前状态
        void hideState(int state);
        void showRecords(InviteRecordResponse response, int mode);// show数据
        int getPageIndex();// 获取页码
        int getPageSize();//获取页数量
        void showError(String msg);
    }

    interface InvitePresenter extends Presenter<InviteView>{
        /**
         * Callers pass 0 for the first load, 1 for refresh and 2 for load more; the same value
         * reaches showState, hideState and showRecords.
         */
        void loadPage(int mode);// 加载数据
    }
}
