/*
 * Ties the bill tab's paged view to its presenter; the view also supplies the loan status that the
 * presenter sends with each page request.
 */
package com.briletro.jrgc.cfinance.views.fragment.main.bill;

import com.briletro.jrgc.cfinance.data.remote.model.response.BillResponse;
import com.briletro.jrgc.cfinance.views.base.PageContract;

public interface BillContract {
    interface BillContractView extends PageContract.PageView<BillResponse> {
        String getLoanStatus();
    }

    interface BillContractPresenter extends PageContract.PagePresenter<BillContractView> {

    }
}
