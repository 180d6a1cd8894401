/*
 * Declares the repayment screen's view and presenter. The view exposes ids, amounts, the selected
 * card and the verify code as Strings, and takes seven show callbacks. The presenter's seven
 * actions start the requests whose results reach those callbacks. Two callbacks take the raw
 * BaseResponse, so their data is an untyped Object and only ret, code and message are typed.
 */
package com.briletro.jrgc.cfinance.views.activities.repayment;

import com.briletro.jrgc.cfinance.data.remote.model.response.CommonAccountResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.PaymentWayResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.RepaymentResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.SmsCodeResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;
import com.briletro.jrgc.cfinance.views.base.BaseView;

/**
 * Contract for RePayActivity and its presenter. Product "1" goes through submitRepayment,
 * confirmPayment and resendRepaymentCode; other products through requestSmsCode,
 * submitVerifyCode and resendLoopCode. Each result comes back through the matching
 * show method.
 */
public interface RePayContract {

    interface View extends BaseView {
        String getProductId();

        String getLoanGid();

        String getLoanUuid();

        String getLoopLoanUuid();

        /**
         * Loan, loop loan, repayment and order ids are all exposed side by side; which of them a
         * request uses is decided by the presenter.
         */
        String getRepaymentUuid();

        String getOrderGid();

        String getSelectedCardGid();

        String getRepayAmount();

        String getLoanLeftAmount();

        String getVerifyCode();

        void showCommonAccountResult(CommonAccountResponse response);

        /**
         * Takes the same PaymentWayResponse type that DataSource's checkRepaymentSmsCode and
         * applyLoan return.
         */
        void showPaymentWayResult(PaymentWayResponse response);

        /**
         * Result of confirmPayment.
         */
        void showRepaymentResult(RepaymentResponse response);

        /**
         * Result of resendRepaymentCode.
         */
        void showCodeResendResult(RepaymentResponse response);

        /**
         * SmsCodeResponse is the type DataSource.smsCode returns.
         */
        void showSmsCodeResult(SmsCodeResponse response);

        /**
         * Raw BaseResponse: getData returns Object here, so only ret, code and message can be read
         * without a cast.
         */
        void showLoopCodeResendResult(BaseResponse response);

        void showVerifyCodeSubmitResult(BaseResponse response);
    }

    interface Presenter extends com.briletro.jrgc.cfinance.views.base.Presenter<View> {
        void loadAccountInfo();

        void submitRepayment();

        void resendRepaymentCode();

        void confirmPayment();

        void requestSmsCode();

        void resendLoopCode();

        void submitVerifyCode();
    }
}
