/*
 * Adapts an RxJava success callback to BorrowPresenter: each BorrowStatusResponse goes to
 * onBorrowStatusLoaded, which updates the view only while it is attached.
 */
package com.briletro.jrgc.cfinance.views.activities.borrow;

import com.briletro.jrgc.cfinance.data.remote.model.response.BorrowStatusResponse;

import io.reactivex.functions.Consumer;

final class BorrowStatusConsumer implements Consumer<BorrowStatusResponse> {

    private final BorrowPresenter presenter;

    /**
     * Private, so instances come only from create(), which returns the plain Consumer type that
     * subscribe expects.
     */
    private BorrowStatusConsumer(BorrowPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer<BorrowStatusResponse> create(BorrowPresenter presenter) {
        return new BorrowStatusConsumer(presenter);
    }

    @Override
    public void accept(BorrowStatusResponse response) throws Exception {
        presenter.onBorrowStatusLoaded(response);
    }
}
