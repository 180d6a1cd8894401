/*
 * Hands the BorrowStatusResponse from queryBorrowStatus's borrowStatus request to
 * showBorrowStatus, which passes it to the view's onBorrowStatus without touching progress.
 */
package com.briletro.jrgc.cfinance.views.activities.borrow.confirm;

import com.briletro.jrgc.cfinance.data.remote.model.response.BorrowStatusResponse;

import io.reactivex.functions.Consumer;

final class BorrowStatusSuccessConsumer implements Consumer<BorrowStatusResponse> {
    private final BorrowConfirmPresenter presenter;

    private BorrowStatusSuccessConsumer(BorrowConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Factory for subscribe; the private constructor keeps all construction here.
     */
    public static Consumer<BorrowStatusResponse> create(BorrowConfirmPresenter presenter) {
        return new BorrowStatusSuccessConsumer(presenter);
    }

    @Override
    public void accept(BorrowStatusResponse borrowStatusResponse) throws Exception {
        presenter.showBorrowStatus(borrowStatusResponse);
    }
}
