/*
 * Passes the RepaymentResponse from resendSmsCode's resendLoanVerifyCode call to showRepayment,
 * which hides progress and hands it to the view's onRepaymentResponse.
 */
package com.briletro.jrgc.cfinance.views.activities.borrow.confirm;

import com.briletro.jrgc.cfinance.data.remote.model.response.RepaymentResponse;

import io.reactivex.functions.Consumer;

final class RepaymentSuccessConsumer implements Consumer<RepaymentResponse> {
    private final BorrowConfirmPresenter presenter;

    private RepaymentSuccessConsumer(BorrowConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Holds no state but the presenter, and each call returns a new instance for one subscription.
     */
    public static Consumer<RepaymentResponse> create(BorrowConfirmPresenter presenter) {
        return new RepaymentSuccessConsumer(presenter);
    }

    @Override
    public void accept(RepaymentResponse repaymentResponse) throws Exception {
        presenter.showRepayment(repaymentResponse);
    }
}
