/*
 * Forwards a successful product detail result to onProductDetailLoaded. accept receives Object
 * from the raw Consumer and casts it to ProductDetailResponse; a value of any other type throws
 * ClassCastException at that point.
 */
package com.briletro.jrgc.cfinance.views.activities.product;

import com.briletro.jrgc.cfinance.data.remote.model.response.ProductDetailResponse;

import io.reactivex.functions.Consumer;

final class ProductDetailSuccessConsumer implements Consumer {
    private final ProductDetailPresenter presenter;

    private ProductDetailSuccessConsumer(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(ProductDetailPresenter presenter) {
        return new ProductDetailSuccessConsumer(presenter);
    }

    @Override
    public void accept(Object value) throws Exception {
        presenter.onProductDetailLoaded((ProductDetailResponse) value);
    }
}
