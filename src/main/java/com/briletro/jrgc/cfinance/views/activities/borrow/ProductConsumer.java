/*
 * Adapts the success callback of the product list request: each ProductResponse goes to
 * BorrowPresenter.onProductsLoaded, which acts only while the view is attached.
 */
package com.briletro.jrgc.cfinance.views.activities.borrow;

import com.briletro.jrgc.cfinance.data.remote.model.response.ProductResponse;

import io.reactivex.functions.Consumer;

final class ProductConsumer implements Consumer<ProductResponse> {

    private final BorrowPresenter presenter;

    /**
     * Private, so instances come only from create(), which returns the plain Consumer type.
     */
    private ProductConsumer(BorrowPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer<ProductResponse> create(BorrowPresenter presenter) {
        return new ProductConsumer(presenter);
    }

    @Override
    public void accept(ProductResponse response) throws Exception {
        presenter.onProductsLoaded(response);
    }
}
