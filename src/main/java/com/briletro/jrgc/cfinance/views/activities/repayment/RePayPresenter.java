/*
 * Runs the repayment screen's network calls. Each public method reads ids and input from the view
 * and builds a parameter map, which the view signs. It then shows progress and subscribes on the
 * io scheduler, with results delivered on the main scheduler. There are two request families: one
 * keyed by loanGid, cardGid and orderGid, and one built on getParams with loopLoanUuid and
 * repaymentUuid. The presenter keeps no state of its own, every callback checks isViewAttached
 * before touching the view, and every subscription goes through addDisposable.
 */
package com.briletro.jrgc.cfinance.views.activities.repayment;

import com.briletro.jrgc.cfinance.data.DataSource;
import com.briletro.jrgc.cfinance.data.remote.model.response.CommonAccountResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.PaymentWayResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.RepaymentResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.SmsCodeResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;
import com.briletro.jrgc.cfinance.utils.StringUtils;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.HashMap;
import java.util.Map;

public class RePayPresenter extends BasePresenter<RePayContract.View>
    implements RePayContract.Presenter {
  public RePayPresenter(DataSource apiService, Scheduler mainScheduler,
      Scheduler ioScheduler) {
    super(apiService, mainScheduler, ioScheduler);
  }

  @Override
  public void loadAccountInfo() {
    // Copies the base parameters into a fresh map so that the product-specific key is added
    // locally. signParams is called only after every key is in place, so the signing step sees the
    // complete map.
    Map<String, String> params = new HashMap<>();
    params.putAll(getParams());
    Observable<CommonAccountResponse> obs;
    // Only product "1" uses loanGid with commonAccount. Any other product, "11" included, uses
    // loanUuid with loopCommonAccount.
    if ("1".equals(getView().getProductId())) {
      params.put("loanGid", getView().getLoanGid());
      obs = dataManager.commonAccount(getView().signParams(params));
    } else {
      params.put("loanUuid", getView().getLoanUuid());
      obs = dataManager.loopCommonAccount(getView().signParams(params));
    }
    // Progress is shown before subscribing. Both callbacks hide it, but only when the view is
    // still attached.
    getView().showProgress();
    // subscribeOn moves the request onto ioScheduler wherever it sits in the chain, while
    // observeOn delivers the result or error on mainScheduler.
    addDisposable(obs.observeOn(mainScheduler)
        .subscribeOn(ioScheduler)
        .subscribe(response -> onAccountInfoLoaded(response), error -> onAccountInfoError(error)
        ));
  }

  void onAccountInfoLoaded(CommonAccountResponse response) throws Exception {
    if (isViewAttached()) {
      getView().hideProgress();
      getView().showCommonAccountResult(response);
    }
  }

  /**
   * Every error, whatever its cause, shows the same network-unavailable toast, and the throwable
   * is never inspected. The other error handlers below follow this same pattern.
   */
  void onAccountInfoError(Throwable throwable) throws Exception {
    if (isViewAttached()) {
      getView().hideProgress();
      getView().showToast("当前网络不可用，请检查网络设置");
    }
  }

  @Override
  public void submitRepayment() {
    String cardGid = getView().getSelectedCardGid();
    String amt = getView().getRepayAmount();
    // The card is checked first, so a missing card is reported even when the amount is also
    // invalid. validateRepayAmount shows its own toast when it fails.
    if (StringUtils.isEmpty(cardGid)) {
      getView().showToast("请选择还款卡");
    } else if (validateRepayAmount(amt)) {
      Map<String, String> params = new HashMap<>();
      params.put("uid", getView().getUid());
      params.put("token", getView().getToken());
      params.put("loanGid", getView().getLoanGid());
      params.put("cardGid", cardGid);
      // This endpoint names the amount repaymentAmount, while requestSmsCode sends it as
      // repaymentAmt, so each key must match its endpoint.
      params.put("repaymentAmount", amt);
      getView().showProgress();
      addDisposable(dataManager.checkRepaymentSmsCode(getView().signParams(params))
          .observeOn(mainScheduler)
          .subscribeOn(ioScheduler)
          .subscribe(response -> onPaymentWayLoaded(response),
              error -> onPaymentWayError(error)));
    }
  }

  /**
   * Unlike the error path, this success path does not call hideProgress.
   */
  void onPaymentWayLoaded(PaymentWayResponse response) throws Exception {
    if (isViewAttached()) {
      getView().showPaymentWayResult(response);
    }
  }

  void onPaymentWayError(Throwable throwable) throws Exception {
    if (isViewAttached()) {
      getView().hideProgress();
      getView().showToast("当前网络不可用，请检查网络设置");
    }
  }

  @Override
  public void resendRepaymentCode() {
    // No showProgress is called here, although both callbacks call hideProgress. orderGid is read
    // from the view, because no state is kept in this class.
    Map<String, String> params = new HashMap<>();
    params.put("uid", getView().getUid());
    params.put("token", getView().getToken());
    params.put("orderGid", getView().getOrderGid());
    addDisposable(dataManager.resendRepaymentVerifyCode(getView().signParams(params))
        .observeOn(mainScheduler)
        .subscribeOn(ioScheduler)
        .subscribe(response -> onRepaymentCodeResent(response),
            error -> onRepaymentCodeResendError(error)));
  }

  void onRepaymentCodeResent(RepaymentResponse response) throws Exception {
    if (isViewAttached()) {
      getView().hideProgress();
      getView().showCodeResendResult(response);
    }
  }

  void onRepaymentCodeResendError(Throwable throwable) throws Exception {
    if (isViewAttached()) {
      getView().hideProgress();
      getView().showToast("当前网络不可用，请检查网络设置");
    }
  }

  @Override
  public void confirmPayment() {
    String code = getView().getVerifyCode();
    // An empty code is rejected locally with a toast, and no request is sent.
    if (StringUtils.isEmpty(code)) {
      getView().showToast("请输入验证码");
    } else {
      Map<String, String> params = new HashMap<>();
      params.put("token", getView().getToken());
      params.put("uid", getView().getUid());
      // The key is verifyCode here but lowercase verifycode in submitVerifyCode.
      params.put("verifyCode", code);
      params.put("orderGid", getView().getOrderGid());
      getView().showProgress();
      addDisposable(dataManager.repayment(getView().signParams(params))
          .observeOn(mainScheduler)
          .subscribeOn(ioScheduler)
          .subscribe(response -> onPaymentConfirmed(response), error -> onPaymentConfirmError(error)
          ));
    }
  }

  /**
   * As with onPaymentWayLoaded, the success path passes the response on without calling
   * hideProgress.
   */
  void onPaymentConfirmed(RepaymentResponse response) throws Exception {
    if (isViewAttached()) {
      getView().showRepaymentResult(response);
    }
  }

  void onPaymentConfirmError(Throwable throwable) throws Exception {
    if (isViewAttached()) {
      getView().hideProgress();
      getView().showToast("当前网络不可用，请检查网络设置");

    }
  }

  @Override
  public void requestSmsCode() {
    String repaymentAmt = getView().getRepayAmount();
    // The amount is validated before anything is sent. A failed check leaves progress hidden and
    // sends nothing.
    if (validateRepayAmount(repaymentAmt)) {
      Map<String, String> params = new HashMap<>();
      params.putAll(getParams());
      params.put("repaymentAmt", repaymentAmt);
      // loopLoanUuid is added on top of the base parameters, and the amount goes under the key
      // repaymentAmt.
      params.put("loopLoanUuid", getView().getLoopLoanUuid());
      getView().showProgress();
      addDisposable(dataManager.smsCode(getView().signParams(params))
          .observeOn(mainScheduler)
          .subscribeOn(ioScheduler)
          .subscribe(response -> onSmsCodeSent(response), error -> onSmsCodeError(error)));
    }
  }

  void onSmsCodeSent(SmsCodeResponse response) throws Exception {
    if (isViewAttached()) {
      getView().hideProgress();
      getView().showSmsCodeResult(response);
    }
  }

  void onSmsCodeError(Throwable throwable) throws Exception {
    if (isViewAttached()) {
      getView().hideProgress();
      getView().showToast("当前网络不可用，请检查网络设置");
    }
  }

  @Override
  public void resendLoopCode() {
    Map<String, String> params = new HashMap<>();
    params.putAll(getParams());
    // The resend is keyed by repaymentUuid alone on top of the base parameters, and no amount is
    // sent.
    params.put("repaymentUuid", getView().getRepaymentUuid());
    getView().showProgress();
    addDisposable(dataManager.resendLoopVerifyCode(getView().signParams(params))
        .observeOn(mainScheduler)
        .subscribeOn(ioScheduler)
        .subscribe(response -> onLoopCodeResent(response),
            error -> onLoopCodeResendError(error)));
  }

  void onLoopCodeResent(BaseResponse response) throws Exception {
    if (isViewAttached()) {
      getView().hideProgress();
      getView().showLoopCodeResendResult(response);
    }
  }

  void onLoopCodeResendError(Throwable throwable) throws Exception {
    if (isViewAttached()) {
      getView().hideProgress();
      getView().showToast("当前网络不可用，请检查网络设置");
    }
  }

  @Override
  public void submitVerifyCode() {
    String code = getView().getVerifyCode();
    // An empty code is rejected with a toast before any request. The rest of the request uses the
    // loop family's repaymentUuid, not orderGid.
    if (StringUtils.isEmpty(code)) {
      getView().showToast("请输入验证码");
    } else {
      Map<String, String> params = new HashMap<>();
      params.putAll(getParams());
      params.put("verifycode", code);
      params.put("repaymentUuid", getView().getRepaymentUuid());
      getView().showProgress();
      addDisposable(dataManager.submitLoopRepayment(getView().signParams(params))
          .observeOn(mainScheduler)
          .subscribeOn(ioScheduler)
          .subscribe(response -> onVerifyCodeSubmitted(response),
              error -> onVerifyCodeError(error)));
    }
  }

  void onVerifyCodeSubmitted(BaseResponse response) throws Exception {
    if (isViewAttached()) {
      getView().hideProgress();
      getView().showVerifyCodeSubmitResult(response);
    }
  }

  void onVerifyCodeError(Throwable throwable) throws Exception {
    if (isViewAttached()) {
      getView().hideProgress();
      getView().showToast("当前网络不可用，请检查网络设置");
    }
  }

  /**
   * Returns true only when the amount parses, is at least 100, does not exceed the remaining
   * balance, and either pays that balance off exactly or leaves at least 100 of it. For example,
   * with 500 remaining: 99.5 is refused as under 100, 450 leaves 50 and is refused, 400 leaves 100
   * and passes, 500 leaves 0 and passes, and 600 exceeds 500 and is refused.
   */
  private boolean validateRepayAmount(String amt) {
    String remainStr = getView().getLoanLeftAmount();
    // The field takes digits and one point, so a lone point is the only text that does not parse.
    if (StringUtils.isEmpty(amt) || ".".equals(amt)) {
      getView().showToast("请输入还款金额");
      return false;
    }
    double repayDouble = Double.parseDouble(amt);
    // Amounts from 100 upward pass this check, so exactly 100 is accepted.
    if (repayDouble < 100) {
      getView().showToast("还款金额不能小于100");
      return false;
    }
    if (!StringUtils.isEmpty(remainStr)) {
      double leftMoney = Double.parseDouble(remainStr);
      if (repayDouble > leftMoney) {
        getView().showToast("不能高于待还金额");
        return false;
      } else if (Double.compare(leftMoney - repayDouble, 100.0D) < 0
          && Double.compare(leftMoney - repayDouble, 0.0D) > 0) {
        getView().showToast("剩余金额不能小于100");
        return false;
      }
    } else {
      // When the view reports an empty remaining amount, validation fails without a toast, so the
      // caller sends nothing and the user sees no message.
      return false;
    }
    return true;
  }
}
