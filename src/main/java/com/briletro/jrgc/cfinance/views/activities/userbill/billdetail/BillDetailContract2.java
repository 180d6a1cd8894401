package com.briletro.jrgc.cfinance.views.activities.userbill.billdetail;

import com.briletro.jrgc.cfinance.data.remote.model.response.OrderDetailResponse;
import com.briletro.jrgc.cfinance.views.base.MvpPresenter;
import com.briletro.jrgc.cfinance.views.base.MvpView;

/**
 * Contract for the order detail screen. The view supplies the loan uuid and shows the
 * OrderDetailResponse that comes back.
 */
public interface BillDetailContract2 {
    interface Presenter extends MvpPresenter<BillDetailContract2.View2> {
        void loadDetail();
    }


    interface View2 extends MvpView {

        void showDetail(OrderDetailResponse payedRecordResponses);

        String getLoanUuid();
    }
}
