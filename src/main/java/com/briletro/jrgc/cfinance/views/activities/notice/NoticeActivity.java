/*
 * Announcement screen on BaseActivity; its overrides return no presenter and a layout id of 0, and
 * drop toast messages.
 */
package com.briletro.jrgc.cfinance.views.activities.notice;

import com.briletro.jrgc.cfinance.views.base.BaseActivity;

/**
 * <p>公告</p>
 */

public class NoticeActivity extends BaseActivity<NoticePresenter> {
    @Override
    public NoticePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void showToast(String message) {

    }
}
