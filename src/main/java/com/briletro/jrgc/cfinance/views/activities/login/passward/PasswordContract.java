/*
 * Pairs the password screen with its presenter: login() reads the phone and password from the view
 * and reports back through hideKeyboard and onLoginResponse.
 */
package com.briletro.jrgc.cfinance.views.activities.login.passward;

import com.briletro.jrgc.cfinance.data.remote.model.response.UserResponse;
import com.briletro.jrgc.cfinance.views.base.BaseView;
import com.briletro.jrgc.cfinance.views.base.Presenter;

public interface PasswordContract {
    interface ViewContract extends BaseView {
        void onLoginResponse(UserResponse response);

        String getPhone();

        String getPassword();

        void hideKeyboard();
    }

    interface PresenterContract extends Presenter<PasswordContract.ViewContract> {
        void login();
    }
}
