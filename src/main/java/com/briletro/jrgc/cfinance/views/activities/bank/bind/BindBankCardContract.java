/*
 * Defines how the bank card binding screen and BindBankCardPresenter talk to each other. The View
 * exposes the form values and the agreement checkbox state, and renders the bank lookup and the
 * bind result. The Presenter validates the fields, queries bank info, binds with or without name
 * and ID, and caches inputs for later change checks.
 */
package com.briletro.jrgc.cfinance.views.activities.bank.bind;

import com.briletro.jrgc.cfinance.data.remote.model.response.AddBankCardResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.BankMessageResponse;
import com.briletro.jrgc.cfinance.views.base.BaseView;

public interface BindBankCardContract {

    interface View extends BaseView {
        String getCardHolderName();

        String getBankName();

        String getCardNo();

        String getIdCard();

        String getMobile();

        void showBankInfo(BankMessageResponse response);

        void showBindResult(AddBankCardResponse response);

        boolean isAgreementChecked();
    }

    interface Presenter extends com.briletro.jrgc.cfinance.views.base.Presenter<View> {
        void queryBankInfo();

        void bindCard();

        void bindCardSkipName();

        boolean isNameValid();

        boolean isIdCardValid();

        boolean isPhoneValid();

        boolean isCardNoValid();

        /**
         * In BindBankCardPresenter, type 0 caches all four fields and any other value caches only
         * card number and phone.
         */
        void cacheInputInfo(int type);

        boolean hasInfoChanged(int type);
    }
}
