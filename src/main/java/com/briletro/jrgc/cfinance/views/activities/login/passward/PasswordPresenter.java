/*
 * Runs the password login: login() validates the phone and password taken from the view, shows
 * progress, sends a signed mobile/password map through the data source and keeps the subscription
 * with addDisposable. Results come back on the main scheduler to onLoginSuccess or onLoginError,
 * and each one touches the view only while it is still attached.
 */
package com.briletro.jrgc.cfinance.views.activities.login.passward;

import com.briletro.jrgc.cfinance.data.DataSource;
import com.briletro.jrgc.cfinance.data.remote.model.response.UserResponse;
import com.briletro.jrgc.cfinance.utils.StringUtils;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class PasswordPresenter extends BasePresenter<PasswordContract.ViewContract> implements PasswordContract.PresenterContract {
    public PasswordPresenter(DataSource dataManager, Scheduler mainScheduler, Scheduler ioScheduler) {
        super(dataManager, mainScheduler, ioScheduler);
    }

    @Override
    public void login() {
        String phone = getView().getPhone();
        String password = getView().getPassword();

        // Phone is checked before password, so when both are empty only the phone prompt appears
        // and no request is sent.
        if (StringUtils.isEmpty(phone)) {
            getView().showToast("请输入正确的手机号");
            return;
        }

        if (StringUtils.isEmpty(password)) {
            getView().showToast("请输入密码");
            return;
        }

        getView().hideKeyboard();
        getView().showProgress();
        // The view signs the parameter map before it is passed to dataManager.login.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("password", password);
        // The request is subscribed on the io scheduler and observed on the main scheduler, so
        // both callbacks may update the view.
        addDisposable(dataManager.login(getView().signParams(params))
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .subscribe(new Consumer<UserResponse>() {
                               @Override
                               public void accept(UserResponse userResponse) throws Exception {
                                   onLoginSuccess(userResponse);
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                onLoginError(throwable);
                            }
                        }));
    }

    /**
     * Skipped when the view has detached in the meantime; progress is hidden before the response
     * is handed to the activity.
     */
    void onLoginSuccess(UserResponse response) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().onLoginResponse(response);
        }
    }

    /**
     * Any error from the request stream ends here with a generic login-failed toast instead of a
     * server message.
     */
    void onLoginError(Throwable throwable) throws Exception {
        if (isViewAttached()) {
            throwable.printStackTrace();
            getView().hideProgress();
            getView().showToast("登录失败");
        }
    }
}
