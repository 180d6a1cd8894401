/*
 * Forwards a failed borrow-message request to ApplyPresenter.onBorrowMessageError, together with
 * the refreshing flag captured when that request was made.
 */
package com.briletro.jrgc.cfinance.views.fragment.main;

import io.reactivex.functions.Consumer;

final class ApplyBorrowErrorConsumer implements Consumer<Throwable> {

    private final ApplyPresenter presenter;

    /**
     * Fixed at subscription, so the error ends the same loading mode that its request started.
     */
    private final boolean refreshing;

    private ApplyBorrowErrorConsumer(ApplyPresenter presenter, boolean refreshing) {
        this.presenter = presenter;
        this.refreshing = refreshing;
    }

    public static Consumer<Throwable> create(ApplyPresenter presenter, boolean refreshing) {
        return new ApplyBorrowErrorConsumer(presenter, refreshing);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.onBorrowMessageError(refreshing, throwable);
    }
}
