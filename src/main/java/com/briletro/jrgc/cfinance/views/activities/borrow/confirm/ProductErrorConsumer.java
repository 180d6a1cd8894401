/*
 * Forwards a failure of the productList request sent by handleBorrowFailure to onProductError,
 * which shows the toast before hiding progress.
 */
package com.briletro.jrgc.cfinance.views.activities.borrow.confirm;

import io.reactivex.functions.Consumer;

final class ProductErrorConsumer implements Consumer<Throwable> {
    private final BorrowConfirmPresenter presenter;

    private ProductErrorConsumer(BorrowConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer<Throwable> create(BorrowConfirmPresenter presenter) {
        return new ProductErrorConsumer(presenter);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.onProductError(throwable);
    }
}
