/*
 * Passes the BorrowMoneyResponse from submitBorrow's borrowMoney call to onVerifyCodeSuccess,
 * which hides progress and then hands it to the view.
 */
package com.briletro.jrgc.cfinance.views.activities.borrow.confirm;

import com.briletro.jrgc.cfinance.data.remote.model.response.BorrowMoneyResponse;

import io.reactivex.functions.Consumer;

final class VerifyCodeSuccessConsumer implements Consumer<BorrowMoneyResponse> {
    private final BorrowConfirmPresenter presenter;

    private VerifyCodeSuccessConsumer(BorrowConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Has the same response type as BorrowMoneySuccessConsumer, but is kept separate so that this
     * reply reaches a different presenter handler.
     */
    public static Consumer<BorrowMoneyResponse> create(BorrowConfirmPresenter presenter) {
        return new VerifyCodeSuccessConsumer(presenter);
    }

    @Override
    public void accept(BorrowMoneyResponse borrowMoneyResponse) throws Exception {
        presenter.onVerifyCodeSuccess(borrowMoneyResponse);
    }
}
