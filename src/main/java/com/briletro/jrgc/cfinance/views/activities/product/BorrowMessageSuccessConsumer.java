/*
 * Forwards the successful result of the borrow-message request to onBorrowMessageLoaded. The
 * Consumer is raw, so accept receives Object and casts it to BorrowMessageResponse; a value of any
 * other type fails at that cast with a ClassCastException.
 */
package com.briletro.jrgc.cfinance.views.activities.product;

import com.briletro.jrgc.cfinance.data.remote.model.response.BorrowMessageResponse;

import io.reactivex.functions.Consumer;

final class BorrowMessageSuccessConsumer implements Consumer {
    private final ProductDetailPresenter presenter;

    private BorrowMessageSuccessConsumer(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(ProductDetailPresenter presenter) {
        return new BorrowMessageSuccessConsumer(presenter);
    }

    @Override
    public void accept(Object value) throws Exception {
        presenter.onBorrowMessageLoaded((BorrowMessageResponse) value);
    }
}
