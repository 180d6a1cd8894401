/*
 * Runs the SMS verification screen's three network calls: resend code, commit code, and query bind
 * status. Each one builds a map of operatorBankcardGid, token and uid, has the view sign it, runs
 * on the io scheduler, and returns on the main scheduler to a pair of handlers through small
 * consumer classes. Every handler checks isViewAttached first, and every error handler hides
 * progress and toasts the same network message. queryBankStatus opens no progress of its own,
 * because it runs inside the progress that verifyCode opened.
 */
package com.briletro.jrgc.cfinance.views.activities.bank.sendcode;

import com.briletro.jrgc.cfinance.data.DataSource;
import com.briletro.jrgc.cfinance.data.remote.model.response.BankStatusResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.RepaymentResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;
import com.briletro.jrgc.cfinance.utils.StringUtils;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

import io.reactivex.Scheduler;

import java.util.HashMap;
import java.util.Map;

public class SendCodePresenter extends BasePresenter<SendCodeContract.View> implements SendCodeContract.Presenter {
    public SendCodePresenter(DataSource dataManager, Scheduler mainScheduler, Scheduler ioScheduler) {
        super(dataManager, mainScheduler, ioScheduler);
    }

    /**
     * hideProgress runs before the view sees the result.
     */
    void onSendCodeSuccess(BaseResponse baseResponse) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().onSendCodeResult(baseResponse);
        }
    }

    @Override
    public void sendCode() {
        Map<String, String> params = new HashMap<>();
        params.put("operatorBankcardGid", getView().getBankcardGid());
        params.put("token", getView().getToken());
        params.put("uid", getView().getUid());
        // Progress is shown before the request, and onSendCodeSuccess or onSendCodeError hides it.
        getView().showProgress();
        addDisposable(dataManager.resendBankVerifyCode(getView().signParams(params))
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .subscribe(SendCodeSuccessConsumer.create(this),
                        SendCodeErrorConsumer.create(this)));
    }

    void onSendCodeError(Throwable throwable) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showToast("当前网络不可用，请检查网络设置");
        }
    }

    @Override
    public void verifyCode() {
        String smsVerifyCode = getView().getVerifyCode();
        // An empty code is rejected locally with a toast; no progress is shown and no request is
        // made.
        if (StringUtils.isEmpty(smsVerifyCode)) {
            getView().showToast("请输入验证码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("operatorBankcardGid", getView().getBankcardGid());
        params.put("token", getView().getToken());
        params.put("uid", getView().getUid());
        // verifyCode is the only field this request adds to the three that sendCode and
        // queryBankStatus send.
        params.put("verifyCode", smsVerifyCode);
        getView().showProgress();
        addDisposable(dataManager.commitBankVerifyCode(getView().signParams(params))
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .subscribe(VerifyCodeSuccessConsumer.create(this),
                        VerifyCodeErrorConsumer.create(this)));
    }

    /**
     * No hideProgress here. On success the view keeps waiting for status polling, and on failure
     * onVerifyResult calls it itself.
     */
    void onVerifySuccess(RepaymentResponse repaymentResponse) throws Exception {
        if (isViewAttached()) {
            getView().onVerifyResult(repaymentResponse);
        }
    }

    void onVerifyError(Throwable throwable) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showToast("当前网络不可用，请检查网络设置");
        }
    }

    @Override
    public void queryBankStatus() {
        // Called by the activity on each poll, once every 5000 ms; it shows no progress, because
        // the one opened by verifyCode is still visible.
        Map<String, String> params = new HashMap<>();
        params.put("operatorBankcardGid", getView().getBankcardGid());
        params.put("token", getView().getToken());
        params.put("uid", getView().getUid());
        addDisposable(dataManager.bankStatus(getView().signParams(params))
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .subscribe(BankStatusSuccessConsumer.create(this),
                        BankStatusErrorConsumer.create(this)));
    }

    void onBankStatusSuccess(BankStatusResponse bankStatusResponse) throws Exception {
        if (isViewAttached()) {
            // Progress is left to the view, which hides it only when polling reaches an end state.
            getView().onBankStatusResult(bankStatusResponse);
        }
    }

    void onBankStatusError(Throwable throwable) throws Exception {
        if (isViewAttached()) {
            // Nothing here schedules another check, so a network error ends the polling run.
            getView().hideProgress();
            getView().showToast("当前网络不可用，请检查网络设置");
        }
    }
}
