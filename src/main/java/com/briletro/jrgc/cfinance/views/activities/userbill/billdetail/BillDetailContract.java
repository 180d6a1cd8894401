package com.briletro.jrgc.cfinance.views.activities.userbill.billdetail;

import com.briletro.jrgc.cfinance.data.remote.model.response.CommonAccountResponse;
import com.briletro.jrgc.cfinance.views.base.BaseView;

/**
 * View supplies the loan ids and the product id; results come back through showAccountInfo.
 */
public interface BillDetailContract {

    interface View extends BaseView {

        String getLoanGid();

        String getLoanUuid();

        String getProductId();

        void showAccountInfo(CommonAccountResponse response);
    }

    interface Presenter extends com.briletro.jrgc.cfinance.views.base.Presenter<View> {
        void loadData();
    }
}
