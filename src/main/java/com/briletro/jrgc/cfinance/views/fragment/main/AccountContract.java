/*
 * Defines the account screen contract: the view shows account totals and borrow details, and the
 * presenter loads them. The refreshing flag passed to loadAccountSum comes back to the view
 * through finishLoading.
 */
package com.briletro.jrgc.cfinance.views.fragment.main;

import com.briletro.jrgc.cfinance.data.remote.model.response.AccountSumResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.BorrowMessageResponse;
import com.briletro.jrgc.cfinance.views.base.BaseView;

public interface AccountContract {

    interface View extends BaseView {

        void setLoading(boolean state);

        void finishLoading(boolean refreshing);

        void showAccountSum(AccountSumResponse response);

        void showBorrowMessage(BorrowMessageResponse response);
    }

    interface Presenter extends com.briletro.jrgc.cfinance.views.base.Presenter<View> {

        void loadAccountSum(boolean refreshing);

        void loadBorrowMessage();
    }
}
