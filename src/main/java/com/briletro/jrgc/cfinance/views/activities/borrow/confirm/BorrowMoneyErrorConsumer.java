/*
 * Forwards a failure of requestSmsCode's sendLoanSmsCode call to the presenter's
 * onBorrowMoneyError.
 */
package com.briletro.jrgc.cfinance.views.activities.borrow.confirm;

import io.reactivex.functions.Consumer;

final class BorrowMoneyErrorConsumer implements Consumer<Throwable> {
    private final BorrowConfirmPresenter presenter;

    private BorrowMoneyErrorConsumer(BorrowConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The constructor is private, so this factory is the only way to build one, and it returns the
     * Consumer type that subscribe takes.
     */
    public static Consumer<Throwable> create(BorrowConfirmPresenter presenter) {
        return new BorrowMoneyErrorConsumer(presenter);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.onBorrowMoneyError(throwable);
    }
}
