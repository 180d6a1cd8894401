/*
 * RxJava error callback for HomePresenter.loadProducts: it keeps the presenter and the request's
 * loading-state number and forwards any failure, cast to Throwable, to onLoadError with that
 * number.
 */
package com.briletro.jrgc.cfinance.views.fragment.main.home;

import io.reactivex.functions.Consumer;

final class ErrorConsumer implements Consumer {
    private final HomePresenter presenter;
    private final int position;

    private ErrorConsumer(HomePresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    public static Consumer create(HomePresenter presenter, int position) {
        return new ErrorConsumer(presenter, position);
    }

    @Override
    public void accept(Object throwable) throws Exception {
        presenter.onLoadError(position, (Throwable) throwable);
    }
}
