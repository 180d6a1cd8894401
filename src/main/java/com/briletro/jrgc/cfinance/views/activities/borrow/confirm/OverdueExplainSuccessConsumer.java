/*
 * Delivers the OverdueExplainResponse from requestOverdueExplain to showOverdueExplain, which
 * drops it silently if the view has detached by the time the reply arrives.
 */
package com.briletro.jrgc.cfinance.views.activities.borrow.confirm;

import com.briletro.jrgc.cfinance.data.remote.model.response.OverdueExplainResponse;

import io.reactivex.functions.Consumer;

final class OverdueExplainSuccessConsumer implements Consumer<OverdueExplainResponse> {
    private final BorrowConfirmPresenter presenter;

    private OverdueExplainSuccessConsumer(BorrowConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Returns the interface type, so the class itself can stay final and package-private.
     */
    public static Consumer<OverdueExplainResponse> create(BorrowConfirmPresenter presenter) {
        return new OverdueExplainSuccessConsumer(presenter);
    }

    @Override
    public void accept(OverdueExplainResponse overdueExplainResponse) throws Exception {
        presenter.showOverdueExplain(overdueExplainResponse);
    }
}
