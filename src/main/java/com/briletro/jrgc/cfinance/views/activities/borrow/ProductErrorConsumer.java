/*
 * Error-side adapter for the product list request: the Throwable goes to onProductsError, which
 * shows a toast while the view is attached.
 */
package com.briletro.jrgc.cfinance.views.activities.borrow;

import io.reactivex.functions.Consumer;

final class ProductErrorConsumer implements Consumer<Throwable> {

    private final BorrowPresenter presenter;

    private ProductErrorConsumer(BorrowPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Typed as Consumer<Throwable> so it fits the error slot of subscribe.
     */
    public static Consumer<Throwable> create(BorrowPresenter presenter) {
        return new ProductErrorConsumer(presenter);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.onProductsError(throwable);
    }
}
