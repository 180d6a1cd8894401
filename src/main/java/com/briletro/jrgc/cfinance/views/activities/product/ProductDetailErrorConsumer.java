/*
 * Forwards an error from the product detail request to onProductDetailError after casting it to
 * Throwable; the presenter checks whether a view is attached before showing anything.
 */
package com.briletro.jrgc.cfinance.views.activities.product;

import io.reactivex.functions.Consumer;

final class ProductDetailErrorConsumer implements Consumer {
    private final ProductDetailPresenter presenter;

    private ProductDetailErrorConsumer(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(ProductDetailPresenter presenter) {
        return new ProductDetailErrorConsumer(presenter);
    }

    @Override
    public void accept(Object value) throws Exception {
        presenter.onProductDetailError((Throwable) value);
    }
}
