/*
 * Error-side adapter for the borrow status request: the Throwable goes straight to
 * onBorrowStatusError, which shows a toast if the view is still attached.
 */
package com.briletro.jrgc.cfinance.views.activities.borrow;

import io.reactivex.functions.Consumer;

final class BorrowStatusErrorConsumer implements Consumer<Throwable> {

    private final BorrowPresenter presenter;

    private BorrowStatusErrorConsumer(BorrowPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Typed as Consumer<Throwable> so it fits the error slot of subscribe.
     */
    public static Consumer<Throwable> create(BorrowPresenter presenter) {
        return new BorrowStatusErrorConsumer(presenter);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.onBorrowStatusError(throwable);
    }
}
