/*
 * Forwards a successful dm status result to onDmStatusLoaded. The raw Consumer delivers Object, so
 * accept casts it to DmStatusResponse; loadDmStatus gets a fresh instance for each subscription
 * through the static create factory.
 */
package com.briletro.jrgc.cfinance.views.activities.product;

import com.briletro.jrgc.cfinance.data.remote.model.response.DmStatusResponse;

import io.reactivex.functions.Consumer;

final class DmStatusSuccessConsumer implements Consumer {
    private final ProductDetailPresenter presenter;

    private DmStatusSuccessConsumer(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(ProductDetailPresenter presenter) {
        return new DmStatusSuccessConsumer(presenter);
    }

    @Override
    public void accept(Object value) throws Exception {
        presenter.onDmStatusLoaded((DmStatusResponse) value);
    }
}
