/*
 * Passes the ProductResponse from handleBorrowFailure's productList call to showProducts, which
 * gives it to the view's onProductResponse and then hides progress.
 */
package com.briletro.jrgc.cfinance.views.activities.borrow.confirm;

import com.briletro.jrgc.cfinance.data.remote.model.response.ProductResponse;

import io.reactivex.functions.Consumer;

final class ProductSuccessConsumer implements Consumer<ProductResponse> {
    private final BorrowConfirmPresenter presenter;

    private ProductSuccessConsumer(BorrowConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer<ProductResponse> create(BorrowConfirmPresenter presenter) {
        return new ProductSuccessConsumer(presenter);
    }

    @Override
    public void accept(ProductResponse productResponse) throws Exception {
        presenter.showProducts(productResponse);
    }
}
