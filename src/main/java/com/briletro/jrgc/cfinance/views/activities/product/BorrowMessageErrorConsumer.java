/*
 * Adapts the error callback of the borrow-message request to the presenter. accept casts the value
 * it receives to Throwable and hands it to onBorrowMessageError, which checks whether a view is
 * still attached.
 */
package com.briletro.jrgc.cfinance.views.activities.product;

import io.reactivex.functions.Consumer;

final class BorrowMessageErrorConsumer implements Consumer {
    private final ProductDetailPresenter presenter;

    private BorrowMessageErrorConsumer(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(ProductDetailPresenter presenter) {
        return new BorrowMessageErrorConsumer(presenter);
    }

    @Override
    public void accept(Object value) throws Exception {
        presenter.onBorrowMessageError((Throwable) value);
    }
}
