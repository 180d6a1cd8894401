/*
 * Declares the two sides of the loan-confirmation screen. The presenter side covers the trial,
 * code request, resend, status query, overdue text, submit and failure-handling requests. The view
 * side supplies the borrow amount, the two order ids and the typed SMS code, and it takes each
 * kind of server reply through its own callback.
 */
package com.briletro.jrgc.cfinance.views.activities.borrow.confirm;

import com.briletro.jrgc.cfinance.data.remote.model.response.BorrowMoneyResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.BorrowStatusResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.BorrowTrialResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.OverdueExplainResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.ProductInfo;
import com.briletro.jrgc.cfinance.data.remote.model.response.ProductResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.RepaymentResponse;
import com.briletro.jrgc.cfinance.views.base.BaseView;
import com.briletro.jrgc.cfinance.views.base.Presenter;

import java.util.List;

public interface BorrowAffirmContract {


    /**
     * Commands issued by the screen from its start-up, buttons, SMS dialog and polling timer. None
     * of them returns a value, so results come back through BorrowAffirmView callbacks.
     */
    interface BorrowAffirmPresenter extends Presenter<BorrowAffirmView> {

        /**
         * 查询试算
         */
        void requestTrial();

        /**
         * 借款申请
         */
        void requestSmsCode();

        /**
         * 重新获取短信验证码
         */
        void resendSmsCode();

        /**
         * 查询借款状态
         */
        void queryBorrowStatus();

        /**
         * 逾期详情
         */
        void requestOverdueExplain();

        /**
         * 借款
         */
        void submitBorrow();

        /**
         * 处理借款失败的情况
         */
        void handleBorrowFailure();
    }

    /**
     * The getters expose request inputs held by the screen; each on- method takes a single
     * response type.
     */
    interface BorrowAffirmView extends BaseView {

        String getBorrowMoney();

        String getBorrowOrderGid();

        String getPaymentOrderGid();

        /**
         * 获取短信验证码
         */
        String getSmsCode();

        /**
         * 预借款结果
         */
        void onPreBorrowResult(BorrowMoneyResponse result);

        /**
         * 借款结果
         */
        void onBorrowResult(BorrowMoneyResponse result);

        /**
         * 借款试算
         */
        void onBorrowTrial(BorrowTrialResponse response);

        /**
         * 逾期
         */
        void onOverdueExplain(OverdueExplainResponse response);

        /**
         * Receives the loan status; in the activity, a numeric status of 1 or lower schedules
         * another query.
         */
        void onBorrowStatus(BorrowStatusResponse response);

        void onProductResponse(ProductResponse response);

        /**
         * 通知重新发送验证码
         */
        void onRepaymentResponse(RepaymentResponse response);

        /**
         * Shows the product list, together with the stored failure reason, under a fixed
         * not-approved title.
         */
        void showProductDialog(List<ProductInfo> products);
    }
}
