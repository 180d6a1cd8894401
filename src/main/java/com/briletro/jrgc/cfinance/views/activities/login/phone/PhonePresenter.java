package com.briletro.jrgc.cfinance.views.activities.login.phone;

import com.briletro.jrgc.cfinance.data.DataSource;
import com.briletro.jrgc.cfinance.data.remote.model.response.VerifyCodeResponse;
import com.briletro.jrgc.cfinance.utils.StringUtils;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

import io.reactivex.Scheduler;

import java.util.HashMap;
import java.util.Map;

/**
 * Validates the typed number and requests a verification code for it.
 */
public class PhonePresenter extends BasePresenter<PhoneContract.PhoneContractView>
        implements PhoneContract.PhoneContractPresenter {


    public PhonePresenter(DataSource dataManager,
                          Scheduler mainScheduler,
                          Scheduler ioScheduler) {
        super(dataManager, mainScheduler, ioScheduler);
    }

    @Override
    public void requestVerifyCode() {
        String mobile = getView().getPhone();
        // Empty and malformed numbers get the same toast, and no request is sent.
        if (StringUtils.isEmpty(mobile)) {
            getView().showToast("请输入正确的手机号");
        } else if (!StringUtils.isMobile(mobile)) {
            getView().showToast("请输入正确的手机号");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("mobile", mobile);
            params.put("userOperationType", "3");
            // Keyboard and showProgress() run before the request goes out.
            getView().hideKeyboard();
            getView().showProgress();
            // As PhoneActivity builds this presenter, ioScheduler is io and
            // mainScheduler is the main thread, so the call runs on io and the reply arrives
            // on main; keep that pairing if the constructor arguments change.
            addDisposable(dataManager.verifyCode(getView().signParams(params))
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribe(response -> onCodeSuccess(response),
                            throwable -> onCodeError(throwable)));
        }
    }

    void onCodeSuccess(VerifyCodeResponse response) throws Exception {
        // The view may have gone while the request was pending; the reply is then dropped.
        if (isViewAttached()) {
            getView().hideProgress();
            getView().onVerifyCodeResult(response);
        }
    }

    /**
     * Every failure, whatever its cause, shows the same network toast.
     */
    void onCodeError(Throwable e) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showToast("当前网络不可用，请检查网络设置");
        }
    }
}
