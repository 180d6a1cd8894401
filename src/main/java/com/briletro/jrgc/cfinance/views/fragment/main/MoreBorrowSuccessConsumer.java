/*
 * Forwards a loaded borrow message to MorePresenter.onBorrowMessageLoaded. Unlike the apply
 * screen's consumer it carries no refreshing flag, since this load uses the view's progress
 * indicator rather than setLoading.
 */
package com.briletro.jrgc.cfinance.views.fragment.main;

import com.briletro.jrgc.cfinance.data.remote.model.response.BorrowMessageResponse;

import io.reactivex.functions.Consumer;

final class MoreBorrowSuccessConsumer implements Consumer<BorrowMessageResponse> {

    private final MorePresenter presenter;

    private MoreBorrowSuccessConsumer(MorePresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer<BorrowMessageResponse> create(MorePresenter presenter) {
        return new MoreBorrowSuccessConsumer(presenter);
    }

    @Override
    public void accept(BorrowMessageResponse response) throws Exception {
        presenter.onBorrowMessageLoaded(response);
    }
}
