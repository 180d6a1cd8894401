/*
 * Defines how the register screen and its presenter talk to each other. The view supplies every
 * input a request needs, from phone and password to invite code and agreement state, and receives
 * each server response through a show method. The presenter offers the three actions that start
 * those requests.
 */
package com.briletro.jrgc.cfinance.views.activities.register;

import com.briletro.jrgc.cfinance.data.remote.model.response.ResetPasswordResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.UserResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.VerifyCodeResponse;
import com.briletro.jrgc.cfinance.views.base.BaseView;
import com.briletro.jrgc.cfinance.views.base.Presenter;

public interface RegisterContract {
    interface RegisterViewApi extends BaseView {
        String getPhone();

        String getPassword();

        String getCodeToken();

        String getVerifyCode();

        /**
         * Returns a code string rather than a flag, and the presenter sends it as given.
         */
        String getRegisterType();

        String getChannelCode();

        String getInviteCode();

        void showVerifyCodeResult(VerifyCodeResponse response);

        void showRegisterResult(UserResponse response);

        void showResetPasswordResult(ResetPasswordResponse response);

        void hideKeyboard();

        boolean isAgreed();
    }

    interface RegisterPresenterApi extends Presenter<RegisterViewApi> {
        void sendVerifyCode();

        void register();

        void resetPassword();
    }
}
