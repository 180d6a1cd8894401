/*
 * Forwards a failure of submitBorrow's borrowMoney call to onVerifyCodeError, which hides progress
 * and shows the network toast.
 */
package com.briletro.jrgc.cfinance.views.activities.borrow.confirm;

import io.reactivex.functions.Consumer;

final class VerifyCodeErrorConsumer implements Consumer<Throwable> {
    private final BorrowConfirmPresenter presenter;

    private VerifyCodeErrorConsumer(BorrowConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer<Throwable> create(BorrowConfirmPresenter presenter) {
        return new VerifyCodeErrorConsumer(presenter);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.onVerifyCodeError(throwable);
    }
}
