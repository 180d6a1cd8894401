/*
 * Forwards a failure of requestOverdueExplain's overdueExplain call to onOverdueExplainError,
 * which hides progress and shows the network toast.
 */
package com.briletro.jrgc.cfinance.views.activities.borrow.confirm;

import io.reactivex.functions.Consumer;

final class OverdueExplainErrorConsumer implements Consumer<Throwable> {
    private final BorrowConfirmPresenter presenter;

    private OverdueExplainErrorConsumer(BorrowConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer<Throwable> create(BorrowConfirmPresenter presenter) {
        return new OverdueExplainErrorConsumer(presenter);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.onOverdueExplainError(throwable);
    }
}
