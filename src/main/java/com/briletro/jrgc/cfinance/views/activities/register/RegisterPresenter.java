/*
 * Drives three server calls for the register screen: requesting a verify code, registering, and
 * resetting a password. Each public method reads its inputs from the attached view and stops at
 * the first failed check with a toast. It then builds a parameter map, has the view sign it, and
 * sends it through the data source. The result or error is delivered on the main scheduler to one
 * of the small consumer classes in this package, which call back into the package-private handle
 * methods here. Each subscription goes to addDisposable, so the base presenter holds it.
 */
package com.briletro.jrgc.cfinance.views.activities.register;

import com.briletro.jrgc.cfinance.data.DataSource;
import com.briletro.jrgc.cfinance.data.remote.model.response.ResetPasswordResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.UserResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.VerifyCodeResponse;
import com.briletro.jrgc.cfinance.utils.StringUtils;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

import io.reactivex.Scheduler;

import java.util.HashMap;

public class RegisterPresenter extends BasePresenter<RegisterContract
        .RegisterViewApi> implements RegisterContract.RegisterPresenterApi {

    public RegisterPresenter(DataSource dataManager, Scheduler mainScheduler, Scheduler
            ioScheduler) {
        super(dataManager, mainScheduler, ioScheduler);
    }

    @Override
    public void sendVerifyCode() {
        String phone = getView().getPhone();

        // An empty number and a malformed number get the same toast. The empty check runs first,
        // so isMobile is only called on a non-empty value.
        if (StringUtils.isEmpty(phone)) {
            getView().showToast("请输入正确的手机号");
            return;
        }

        if (!StringUtils.isMobile(phone)) {
            getView().showToast("请输入正确的手机号");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        // The operation type is taken from whatever register type the view reports, so one request
        // shape serves each mode the view supports.
        params.put("userOperationType", getView().getRegisterType());

        // Progress is shown only after validation passes, so an early return leaves no spinner for
        // a handler to hide.
        getView().showProgress();

        // subscribeOn applies to the whole upstream even though it follows observeOn. The request
        // therefore subscribes on ioScheduler, while both consumers run on mainScheduler.
        addDisposable(dataManager.verifyCode(getView().signParams(params)).observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .subscribe(VerifyCodeConsumer.create(this),
                        SendCodeErrorConsumer.create(this)));

    }

    /**
     * Every handler below calls hideProgress before showing anything. If the view has detached
     * before the response arrives, the handler does nothing.
     */
    void handleVerifyCodeResult(VerifyCodeResponse verifyCodeResponse) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showVerifyCodeResult(verifyCodeResponse);
        }
    }

    /**
     * The throwable is not inspected, so every failure shows the same toast.
     */
    void handleVerifyCodeError(Throwable throwable) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showToast("获取验证码失败");
        }
    }

    @Override
    public void register() {
        // All three inputs are read once up front. The checks below run in a fixed order, and the
        // first failure toasts and returns, so a user with several bad fields sees one message at
        // a time.
        String phone = getView().getPhone();
        String pwd = getView().getPassword();
        String verifyCode = getView().getVerifyCode();

        if (StringUtils.isEmpty(phone)) {
            getView().showToast("请输入正确的手机号");
            return;
        }

        if (!StringUtils.isMobile(phone)) {
            getView().showToast("请输入正确的手机号");
            return;
        }

        if (StringUtils.isEmpty(pwd)) {
            getView().showToast("请输入密码");
            return;
        }

        // The strength check runs only on a non-empty password; its toast states the required
        // length and character mix.
        if (!StringUtils.isStrongPassword(pwd)) {
            getView().showToast("请输入8 - 16的字母及数字组合");
            return;
        }

        if (StringUtils.isEmpty(verifyCode)) {
            getView().showToast("请输入验证码");
            return;
        }

        // The agreement is checked last, after every field check has passed.
        if (!getView().isAgreed()) {
            getView().showToast("请先同意协议");
            return;
        }

        getView().showProgress();
        getView().hideKeyboard();

        HashMap<String, String> params = new HashMap<>();
        params.put("codeToken", getView().getCodeToken());
        params.put("mobile", phone);
        params.put("password", pwd);
        params.put("verifyCode", verifyCode);
        params.put("channelCode", getView().getChannelCode());
        // invitationCode is left out of the map when empty, so the key is absent from the signed
        // parameters rather than sent blank.
        if (!StringUtils.isEmpty(getView().getInviteCode()))
            params.put("invitationCode", getView().getInviteCode());

        addDisposable(dataManager.register(getView().signParams(params)).observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .subscribe(RegisterSuccessConsumer.create(this),
                        RegisterErrorConsumer.create(this)));
    }

    void handleRegisterResult(UserResponse userResponse) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showRegisterResult(userResponse);
        }
    }

    /**
     * The throwable is dropped, and a fixed failure toast is shown instead.
     */
    void handleRegisterError(Throwable throwable) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showToast("注册失败");
        }
    }

    @Override
    public void resetPassword() {
        // The phone is read but not validated here, and no agreement check runs; only the password
        // and the verify code are checked.
        String phone = getView().getPhone();
        String pwd = getView().getPassword();
        String verifyCode = getView().getVerifyCode();

        if (StringUtils.isEmpty(pwd)) {
            getView().showToast("请输入密码");
            return;
        }

        if (!StringUtils.isStrongPassword(pwd)) {
            getView().showToast("请输入8 - 16的字母及数字组合");
            return;
        }

        if (StringUtils.isEmpty(verifyCode)) {
            getView().showToast("请输入验证码");
            return;
        }

        getView().showProgress();
        getView().hideKeyboard();

        // Same keys as register() except channelCode and invitationCode.
        HashMap<String, String> params = new HashMap<>();
        params.put("codeToken", getView().getCodeToken());
        params.put("mobile", phone);
        params.put("password", pwd);
        params.put("verifyCode", verifyCode);

        addDisposable(dataManager.resetPassword(getView().signParams(params))
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .subscribe(ResetPasswordSuccessConsumer.create(this),
                        ResetPasswordErrorConsumer.create(this)));
    }

    void handleResetPasswordResult(ResetPasswordResponse resetPasswordResponse) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showResetPasswordResult(resetPasswordResponse);
        }
    }

    /**
     * The toast is fixed and differs from handleRegisterError; the throwable's cause does not
     * change it.
     */
    void handleResetPasswordError(Throwable throwable) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showToast("当前网络不可用，请检查网络设置");
        }
    }
}
