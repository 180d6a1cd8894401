/*
 * Pairs a presenter whose only action is query with the view calls it relies on: the id to look
 * up, the result type choosing the endpoint, and showResult.
 */
package com.briletro.jrgc.cfinance.views.activities.repayment.result;

import com.briletro.jrgc.cfinance.data.remote.model.response.QueryRepaymentResponse;
import com.briletro.jrgc.cfinance.views.base.BaseView;

public interface RepaymentResultContract {
    interface Presenter extends com.briletro.jrgc.cfinance.views.base.Presenter<RepaymentResultContract.ResultView>{
        public void query();
    }

    interface ResultView extends BaseView {
        public String getRepaymentGid();
        public void showResult(QueryRepaymentResponse response);
        public int getResultType();
    }
}
