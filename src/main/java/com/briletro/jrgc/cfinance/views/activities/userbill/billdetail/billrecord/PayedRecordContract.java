/*
 * Declares the repayment record screen's contract. The presenter adds nothing to the paging
 * presenter. The view adds the id to query and the product id that selects the request.
 */
package com.briletro.jrgc.cfinance.views.activities.userbill.billdetail.billrecord;

import com.briletro.jrgc.cfinance.data.remote.model.response.PayedRecordResponse;
import com.briletro.jrgc.cfinance.views.base.PageContract;

public interface PayedRecordContract {
    interface Presenter extends PageContract.PagePresenter<PayedRecordContract.View> {

    }


    interface View extends PageContract.PageView<PayedRecordResponse> {
        String getRepaymentUuid();

        String getProductId();
    }
}
