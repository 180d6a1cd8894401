/*
 * Pairs the order detail presenter and view. The presenter exposes loadDetail, and the view
 * supplies the loan uuid for the request and receives the OrderDetailResponse through showDetail.
 */
package com.briletro.jrgc.cfinance.views.activities.userbill.billdetail;

import com.briletro.jrgc.cfinance.data.remote.model.response.OrderDetailResponse;
import com.briletro.jrgc.cfinance.views.base.BaseView;

public interface OrderDetailContract {
    interface Presenter extends com.briletro.jrgc.cfinance.views.base.Presenter<OrderDetailContract.View> {
        void loadDetail();
    }


    interface View extends BaseView {

        void showDetail(OrderDetailResponse response);

        String getLoanUuid();
    }
}
