/*
 * Error-side adapter for the user bank request: the Throwable goes to onUserBankError, which shows
 * a toast while the view is attached.
 */
package com.briletro.jrgc.cfinance.views.activities.borrow;

import io.reactivex.functions.Consumer;

final class UserBankErrorConsumer implements Consumer<Throwable> {

    private final BorrowPresenter presenter;

    private UserBankErrorConsumer(BorrowPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Typed as Consumer<Throwable> so it fits the error slot of subscribe.
     */
    public static Consumer<Throwable> create(BorrowPresenter presenter) {
        return new UserBankErrorConsumer(presenter);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.onUserBankError(throwable);
    }
}
