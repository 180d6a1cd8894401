package com.briletro.jrgc.cfinance.views.fragment.main;

import io.reactivex.functions.Consumer;

/**
 * Any failure of the borrow request ends in the same toast plus hideProgress.
 */
final class MoreBorrowErrorConsumer implements Consumer<Throwable> {

    private final MorePresenter presenter;

    private MoreBorrowErrorConsumer(MorePresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer<Throwable> create(MorePresenter presenter) {
        return new MoreBorrowErrorConsumer(presenter);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.onBorrowMessageError(throwable);
    }
}
