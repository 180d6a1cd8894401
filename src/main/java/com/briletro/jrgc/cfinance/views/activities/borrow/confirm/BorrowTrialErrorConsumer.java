/*
 * Routes a failure of requestTrial's borrowTrial call to onBorrowTrialError, which hides progress
 * and shows the network toast.
 */
package com.briletro.jrgc.cfinance.views.activities.borrow.confirm;

import io.reactivex.functions.Consumer;

final class BorrowTrialErrorConsumer implements Consumer<Throwable> {
    private final BorrowConfirmPresenter presenter;

    private BorrowTrialErrorConsumer(BorrowConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The only way to get an instance, because the constructor is private.
     */
    public static Consumer<Throwable> create(BorrowConfirmPresenter presenter) {
        return new BorrowTrialErrorConsumer(presenter);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.onBorrowTrialError(throwable);
    }
}
