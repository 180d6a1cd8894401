package com.briletro.jrgc.cfinance.views.activities.userbill.billdetail;

import com.briletro.jrgc.cfinance.data.remote.model.response.OrderDetailResponse;
import com.briletro.jrgc.cfinance.views.base.BaseView;

/**
 * Contract for the order detail screen. The view supplies the loan uuid and shows the
 * OrderDetailResponse that comes back.
 */
public interface BillDetailContract2 {
    interface Presenter extends com.briletro.jrgc.cfinance.views.base.Presenter<BillDetailContract2.View2> {
        void loadDetail();
    }


    interface View2 extends BaseView {

        void showDetail(OrderDetailResponse payedRecordResponses);

        String getLoanUuid();
    }
}
