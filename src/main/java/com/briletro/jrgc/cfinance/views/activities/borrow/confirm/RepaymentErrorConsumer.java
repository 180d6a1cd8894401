/*
 * Forwards a failure of resendSmsCode's resendLoanVerifyCode call to onRepaymentError, which hides
 * progress and shows the network toast.
 */
package com.briletro.jrgc.cfinance.views.activities.borrow.confirm;

import io.reactivex.functions.Consumer;

final class RepaymentErrorConsumer implements Consumer<Throwable> {
    private final BorrowConfirmPresenter presenter;

    private RepaymentErrorConsumer(BorrowConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The only factory for this class; the constructor is private.
     */
    public static Consumer<Throwable> create(BorrowConfirmPresenter presenter) {
        return new RepaymentErrorConsumer(presenter);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.onRepaymentError(throwable);
    }
}
