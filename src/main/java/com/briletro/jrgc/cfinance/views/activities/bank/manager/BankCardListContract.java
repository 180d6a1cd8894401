/*
 * Declares the card list View and Presenter pair shared by ManagerBankCardActivity and
 * SelectBankCardActivity: loadBankCards fetches, and onLoadBankCards receives the
 * UserBankResponse.
 */
package com.briletro.jrgc.cfinance.views.activities.bank.manager;

import com.briletro.jrgc.cfinance.data.remote.model.response.UserBankResponse;
import com.briletro.jrgc.cfinance.views.base.BaseView;

public interface BankCardListContract {
    interface View extends BaseView {

        void onLoadBankCards(UserBankResponse bankResponse);

        void showAuthDialog();
    }

    interface Presenter extends com.briletro.jrgc.cfinance.views.base.Presenter<View> {

        void loadBankCards();
    }
}
