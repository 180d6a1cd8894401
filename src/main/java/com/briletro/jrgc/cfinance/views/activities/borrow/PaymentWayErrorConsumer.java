/*
 * Error-side adapter for the loan application request: the Throwable is passed to
 * onPaymentWayError, which shows a toast if the view is still attached.
 */
package com.briletro.jrgc.cfinance.views.activities.borrow;

import io.reactivex.functions.Consumer;

final class PaymentWayErrorConsumer implements Consumer<Throwable> {

    private final BorrowPresenter presenter;

    private PaymentWayErrorConsumer(BorrowPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Typed as Consumer<Throwable> so it fits the error slot of subscribe.
     */
    public static Consumer<Throwable> create(BorrowPresenter presenter) {
        return new PaymentWayErrorConsumer(presenter);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.onPaymentWayError(throwable);
    }
}
