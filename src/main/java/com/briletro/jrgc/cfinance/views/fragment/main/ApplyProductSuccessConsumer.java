/*
 * Forwards a loaded product list to ApplyPresenter.onProductsLoaded. No refreshing flag is
 * carried, because product loading uses showProgress and hideProgress instead of setLoading.
 */
package com.briletro.jrgc.cfinance.views.fragment.main;

import com.briletro.jrgc.cfinance.data.remote.model.response.ProductResponse;

import io.reactivex.functions.Consumer;

final class ApplyProductSuccessConsumer implements Consumer<ProductResponse> {

    private final ApplyPresenter presenter;

    private ApplyProductSuccessConsumer(ApplyPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer<ProductResponse> create(ApplyPresenter presenter) {
        return new ApplyProductSuccessConsumer(presenter);
    }

    @Override
    public void accept(ProductResponse response) throws Exception {
        presenter.onProductsLoaded(response);
    }
}
