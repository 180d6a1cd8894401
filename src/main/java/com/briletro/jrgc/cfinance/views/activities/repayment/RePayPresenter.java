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

/**
 * Repayment screen presenter. Each request signs its parameters through the view. Every callback
 * checks isViewAttached first, so a response arriving after detach is dropped.
 */
public class RePayPresenter extends BasePresenter<RePayContract.View>
    implements RePayContract.Presenter {
  public RePayPresenter(DataSource apiService, Scheduler subscribeScheduler,
      Scheduler observeScheduler) {
    super(apiService, subscribeScheduler, observeScheduler);
  }

  @Override
  public void loadAccountInfo() {
    Map<String, String> params = new HashMap<>();
    // Base parameters go in first, so the loan keys put afterwards replace any entry of the same
    // name.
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
    getView().navigateToLogin();
    addDisposable(obs.observeOn(subscribeScheduler)
        .subscribeOn(observeScheduler)
        .subscribe(response -> onAccountInfoLoaded(response), error -> onAccountInfoError(error)
        ));
  }

  void onAccountInfoLoaded(CommonAccountResponse response) throws Exception {
    if (isViewAttached()) {
      getView().refreshData();
      getView().showCommonAccountResult(response);
    }
  }

  /**
   * Every failure shows the same network toast, whatever the error type.
   */
  void onAccountInfoError(Throwable throwable) throws Exception {
    if (isViewAttached()) {
      getView().refreshData();
      getView().showToast("当前网络不可用，请检查网络设置");
    }
  }

  @Override
  public void submitRepayment() {
    String cardGid = getView().getSelectedCardGid();
    String amt = getView().getRepayAmount();
    // The card is checked before the amount, so with no card the amount is not validated and only
    // one toast appears.
    if (StringUtils.isEmpty(cardGid)) {
      getView().showToast("请选择还款卡");
    } else if (validateRepayAmount(amt)) {
      Map<String, String> params2 = new HashMap<>();
      params2.put("uid", getView().getUid2());
      params2.put("token", getView().getToken());
      params2.put("loanGid", getView().getLoanGid());
      params2.put("cardGid", cardGid);
      params2.put("repaymentAmount", amt);
      getView().navigateToLogin();
      addDisposable(dataManager.checkRepaymentSmsCode(getView().signParams(params2))
          .observeOn(subscribeScheduler)
          .subscribeOn(observeScheduler)
          .subscribe(response -> onPaymentWayLoaded(response),
              error -> onPaymentWayError(error)));
    }
  }

  void onPaymentWayLoaded(PaymentWayResponse response) throws Exception {
    if (isViewAttached()) {
      getView().showPaymentWayResult(response);
    }
  }

  void onPaymentWayError(Throwable throwable) throws Exception {
    if (isViewAttached()) {
      getView().refreshData();
      getView().showToast("当前网络不可用，请检查网络设置");
    }
  }

  @Override
  public void loadOrderStatus() {
    Map<String, String> params3 = new HashMap<>();
    params3.put("uid", getView().getUid2());
    params3.put("token", getView().getToken());
    params3.put("orderGid", getView().getOrderGid());
    addDisposable(dataManager.resendRepaymentVerifyCode(getView().signParams(params3))
        .observeOn(subscribeScheduler)
        .subscribeOn(observeScheduler)
        .subscribe(response -> onOrderStatusLoaded(response),
            error -> onOrderStatusError(error)));
  }

  void onOrderStatusLoaded(RepaymentResponse response) throws Exception {
    if (isViewAttached()) {
      getView().refreshData();
      getView().showPaymentConfirmResult(response);
    }
  }

  void onOrderStatusError(Throwable throwable) throws Exception {
    if (isViewAttached()) {
      getView().refreshData();
      getView().showToast("当前网络不可用，请检查网络设置");
    }
  }

  @Override
  public void confirmPayment() {
    String code = getView().getVerifyCode();
    // An empty code stops here with a toast, and no request is sent.
    if (StringUtils.isEmpty(code)) {
      getView().showToast("请输入验证码");
    } else {
      Map<String, String> params4 = new HashMap<>();
      params4.put("token", getView().getToken());
      params4.put("uid", getView().getUid2());
      params4.put("verifyCode", code);
      params4.put("orderGid", getView().getOrderGid());
      getView().navigateToLogin();
      addDisposable(dataManager.repayment(getView().signParams(params4))
          .observeOn(subscribeScheduler)
          .subscribeOn(observeScheduler)
          .subscribe(response -> onPaymentConfirmed(response), error -> onPaymentConfirmError(error)
          ));
    }
  }

  void onPaymentConfirmed(RepaymentResponse response) throws Exception {
    if (isViewAttached()) {
      getView().showOrderStatusResult(response);
    }
  }

  void onPaymentConfirmError(Throwable throwable) throws Exception {
    if (isViewAttached()) {
      getView().refreshData();
      getView().showToast("当前网络不可用，请检查网络设置");

    }
  }

  @Override
  public void requestSmsCode() {
    String repaymentAmt = getView().getRepayAmount();
    // The same amount rules apply as in submitRepayment, so a code is only requested for an amount
    // that could be submitted.
    if (validateRepayAmount(repaymentAmt)) {
      Map<String, String> params5 = new HashMap<>();
      params5.putAll(getParams());
      params5.put("repaymentAmt", repaymentAmt);
      params5.put("loopLoanUuid", getView().getLoopLoanUuid());
      getView().navigateToLogin();
      addDisposable(dataManager.smsCode(getView().signParams(params5))
          .observeOn(subscribeScheduler)
          .subscribeOn(observeScheduler)
          .subscribe(response -> onSmsCodeSent(response), error -> onSmsCodeError(error)));
    }
  }

  void onSmsCodeSent(SmsCodeResponse response) throws Exception {
    if (isViewAttached()) {
      getView().refreshData();
      getView().showSmsCodeResult(response);
    }
  }

  void onSmsCodeError(Throwable throwable) throws Exception {
    if (isViewAttached()) {
      getView().refreshData();
      getView().showToast("当前网络不可用，请检查网络设置");
    }
  }

  @Override
  public void loadRepaymentDetail() {
    Map<String, String> p = new HashMap<>();
    p.putAll(getParams());
    p.put("repaymentUuid", getView().getRepaymentUuid());
    getView().navigateToLogin();
    addDisposable(dataManager.resendLoopVerifyCode(getView().signParams(p))
        .observeOn(subscribeScheduler)
        .subscribeOn(observeScheduler)
        .subscribe(response -> onRepaymentDetailLoaded(response),
            error -> onRepaymentDetailError(error)));
  }

  void onRepaymentDetailLoaded(BaseResponse response) throws Exception {
    if (isViewAttached()) {
      getView().refreshData();
      getView().showRepaymentDetailResult(response);
    }
  }

  void onRepaymentDetailError(Throwable throwable) throws Exception {
    if (isViewAttached()) {
      getView().refreshData();
      getView().showToast("当前网络不可用，请检查网络设置");
    }
  }

  @Override
  public void submitVerifyCode() {
    String code = getView().getVerifyCode();
    if (StringUtils.isEmpty(code)) {
      getView().showToast("请输入验证码");
    } else {
      Map<String, String> p = new HashMap<>();
      p.putAll(getParams());
      // The key is written "verifycode" here, while confirmPayment sends "verifyCode". Keys go to
      // the server exactly as written.
      p.put("verifycode", code);
      p.put("repaymentUuid", getView().getRepaymentUuid());
      getView().navigateToLogin();
      addDisposable(dataManager.submitLoopRepayment(getView().signParams(p))
          .observeOn(subscribeScheduler)
          .subscribeOn(observeScheduler)
          .subscribe(response -> onVerifyCodeSubmitted(response),
              error -> onVerifyCodeError(error)));
    }
  }

  void onVerifyCodeSubmitted(BaseResponse response) throws Exception {
    if (isViewAttached()) {
      getView().refreshData();
      getView().showVerifyCodeSubmitResult(response);
    }
  }

  void onVerifyCodeError(Throwable throwable) throws Exception {
    if (isViewAttached()) {
      getView().refreshData();
      getView().showToast("当前网络不可用，请检查网络设置");
    }
  }

  /**
   * Returns true only for an amount of at least 100 that does not exceed the remaining amount and
   * leaves either nothing or at least 100. Each rejection except a missing remaining amount shows
   * a toast.
   */
  private boolean validateRepayAmount(String amt) {
    String remainStr = getView().getLoanLeftAmount();
    // The field takes digits and one point, so a lone point is the only text that does not parse.
    if (StringUtils.isEmpty(amt) || ".".equals(amt)) {
      getView().showToast("请输入还款金额");
      return false;
    }
    double repayDouble = Double.parseDouble(amt);
    // The minimum is inclusive: 99.99 is rejected and 100 passes.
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
      // When the remaining amount is unknown, the amount is rejected without a toast.
      return false;
    }
    return true;
  }
}
