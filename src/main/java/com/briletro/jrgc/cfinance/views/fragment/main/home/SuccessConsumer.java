/*
 * RxJava success callback for HomePresenter.loadProducts. It keeps the presenter and the request's
 * loading-state number and forwards each emitted response, cast to ProductResponse, to
 * onLoadSuccess with that number. Any other type fails with ClassCastException.
 */
package com.briletro.jrgc.cfinance.views.fragment.main.home;

import com.briletro.jrgc.cfinance.data.remote.model.response.ProductResponse;

import io.reactivex.functions.Consumer;

final class SuccessConsumer implements Consumer {
    private final HomePresenter presenter;
    private final int position;

    private SuccessConsumer(HomePresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    public static Consumer create(HomePresenter presenter, int position) {
        return new SuccessConsumer(presenter, position);
    }

    @Override
    public void accept(Object response) throws Exception {
        presenter.onLoadSuccess(position, (ProductResponse) response);
    }
}
