/*
 * Adapts the success callback of the loan application request: each PaymentWayResponse goes to
 * BorrowPresenter.onPaymentWayLoaded, which updates the view only while it is attached.
 */
package com.briletro.jrgc.cfinance.views.activities.borrow;

import com.briletro.jrgc.cfinance.data.remote.model.response.PaymentWayResponse;

import io.reactivex.functions.Consumer;

final class PaymentWayConsumer implements Consumer<PaymentWayResponse> {

    private final BorrowPresenter presenter;

    /**
     * Private, so the only way to get an instance is create(), which returns it as a Consumer.
     */
    private PaymentWayConsumer(BorrowPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer<PaymentWayResponse> create(BorrowPresenter presenter) {
        return new PaymentWayConsumer(presenter);
    }

    @Override
    public void accept(PaymentWayResponse response) throws Exception {
        presenter.onPaymentWayLoaded(response);
    }
}
