package com.briletro.jrgc.cfinance.views.activities.repayment;

import com.briletro.jrgc.cfinance.data.remote.model.response.CommonAccountResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.PaymentWayResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.RepaymentResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.SmsCodeResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;
import com.briletro.jrgc.cfinance.views.base.BaseView;

/**
 * Contract for RePayActivity and its presenter. Product "1" goes through submitRepayment,
 * confirmPayment and loadOrderStatus (resend); other products through requestSmsCode,
 * submitVerifyCode and loadRepaymentDetail (resend). Each result comes back through the matching
 * show method.
 */
public interface RePayContract {

    interface View extends BaseView {
        String getProductId();

        String getLoanGid();

        String getLoanUuid();

        String getLoopLoanUuid();

        String getRepaymentUuid();

        String getOrderGid();

        String getSelectedCardGid();

        String getRepayAmount();

        String getLoanLeftAmount();

        String getVerifyCode();

        void showCommonAccountResult(CommonAccountResponse response);

        void showPaymentWayResult(PaymentWayResponse response);

        /**
         * Result of confirmPayment.
         */
        void showOrderStatusResult(RepaymentResponse response);

        /**
         * Result of loadOrderStatus, the resend of the SMS code.
         */
        void showPaymentConfirmResult(RepaymentResponse response);

        void showSmsCodeResult(SmsCodeResponse response);

        void showRepaymentDetailResult(BaseResponse response);

        void showVerifyCodeSubmitResult(BaseResponse response);
    }

    interface Presenter extends com.briletro.jrgc.cfinance.views.base.Presenter<View> {
        void loadAccountInfo();

        void submitRepayment();

        void loadOrderStatus();

        void confirmPayment();

        void requestSmsCode();

        void loadRepaymentDetail();

        void submitVerifyCode();
    }
}
