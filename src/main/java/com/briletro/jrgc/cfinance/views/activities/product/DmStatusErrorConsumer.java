/*
 * Forwards an error from the dm status request to onDmStatusError after casting it to Throwable;
 * the presenter decides whether a view is still attached to show it.
 */
package com.briletro.jrgc.cfinance.views.activities.product;

import io.reactivex.functions.Consumer;

final class DmStatusErrorConsumer implements Consumer {
    private final ProductDetailPresenter presenter;

    private DmStatusErrorConsumer(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(ProductDetailPresenter presenter) {
        return new DmStatusErrorConsumer(presenter);
    }

    @Override
    public void accept(Object value) throws Exception {
        presenter.onDmStatusError((Throwable) value);
    }
}
