/*
 * Pairs the phone screen's view and presenter roles, so PhonePresenter drives the activity only
 * through these methods.
 */
package com.briletro.jrgc.cfinance.views.activities.login.phone;

import com.briletro.jrgc.cfinance.data.remote.model.response.VerifyCodeResponse;
import com.briletro.jrgc.cfinance.views.base.BaseView;
import com.briletro.jrgc.cfinance.views.base.Presenter;

public interface PhoneContract {

    interface PhoneContractView extends BaseView {

        /**
         * The presenter reads the number through this at request time.
         */
        String getPhone();

        void onVerifyCodeResult(VerifyCodeResponse response);

        void hideKeyboard();
    }


    interface PhoneContractPresenter extends Presenter<PhoneContractView> {
        void requestVerifyCode();
    }
}
