/*
 * Defines the view and presenter pair for the SMS verification screen. Each of the presenter's
 * three requests reports back through one view callback. The view supplies the card gid that all
 * three send, and the typed code that verifyCode sends.
 */
package com.briletro.jrgc.cfinance.views.activities.bank.sendcode;

import com.briletro.jrgc.cfinance.data.remote.model.response.BankStatusResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;
import com.briletro.jrgc.cfinance.views.base.BaseView;

public interface SendCodeContract {
    interface View extends BaseView {
        void onSendCodeResult(BaseResponse response);

        void onVerifyResult(BaseResponse response);

        void onBankStatusResult(BankStatusResponse response);

        String getVerifyCode();

        String getBankcardGid();
    }

    interface Presenter extends com.briletro.jrgc.cfinance.views.base.Presenter<SendCodeContract.View> {
        void sendCode();

        void verifyCode();

        void queryBankStatus();
    }
}
