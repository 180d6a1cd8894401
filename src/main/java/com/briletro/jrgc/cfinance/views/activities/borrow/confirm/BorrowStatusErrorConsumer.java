/*
 * Forwards a failure of the borrowStatus request made by queryBorrowStatus to onBorrowStatusError,
 * which only shows a toast.
 */
package com.briletro.jrgc.cfinance.views.activities.borrow.confirm;

import io.reactivex.functions.Consumer;

final class BorrowStatusErrorConsumer implements Consumer<Throwable> {
    private final BorrowConfirmPresenter presenter;

    private BorrowStatusErrorConsumer(BorrowConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer<Throwable> create(BorrowConfirmPresenter presenter) {
        return new BorrowStatusErrorConsumer(presenter);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.onBorrowStatusError(throwable);
    }
}
