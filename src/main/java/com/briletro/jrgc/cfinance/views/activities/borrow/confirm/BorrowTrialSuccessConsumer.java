/*
 * Passes the BorrowTrialResponse from requestTrial's borrowTrial call to showBorrowTrial, which
 * hides progress and then calls the view's onBorrowTrial.
 */
package com.briletro.jrgc.cfinance.views.activities.borrow.confirm;

import com.briletro.jrgc.cfinance.data.remote.model.response.BorrowTrialResponse;

import io.reactivex.functions.Consumer;

final class BorrowTrialSuccessConsumer implements Consumer<BorrowTrialResponse> {
    private final BorrowConfirmPresenter presenter;

    private BorrowTrialSuccessConsumer(BorrowConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer<BorrowTrialResponse> create(BorrowConfirmPresenter presenter) {
        return new BorrowTrialSuccessConsumer(presenter);
    }

    @Override
    public void accept(BorrowTrialResponse borrowTrialResponse) throws Exception {
        presenter.showBorrowTrial(borrowTrialResponse);
    }
}
