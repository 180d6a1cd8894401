package com.briletro.jrgc.cfinance.views.fragment.main;

import io.reactivex.functions.Consumer;

/**
 * Forwards any error from the product request. The presenter then shows a toast and still calls
 * hideProgress.
 */
final class ApplyProductErrorConsumer implements Consumer<Throwable> {

    private final ApplyPresenter presenter;

    private ApplyProductErrorConsumer(ApplyPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer<Throwable> create(ApplyPresenter presenter) {
        return new ApplyProductErrorConsumer(presenter);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.onProductsError(throwable);
    }
}
