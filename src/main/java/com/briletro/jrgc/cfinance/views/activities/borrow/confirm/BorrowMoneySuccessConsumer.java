package com.briletro.jrgc.cfinance.views.activities.borrow.confirm;

import com.briletro.jrgc.cfinance.data.remote.model.response.BorrowMoneyResponse;

import io.reactivex.functions.Consumer;

/**
 * Passes the sendLoanSmsCode reply to showBorrowMoney. If that throws, RxJava routes the
 * exception to the paired error consumer.
 */
final class BorrowMoneySuccessConsumer implements Consumer<BorrowMoneyResponse> {
    private final BorrowConfirmPresenter presenter;

    private BorrowMoneySuccessConsumer(BorrowConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer<BorrowMoneyResponse> create(BorrowConfirmPresenter presenter) {
        return new BorrowMoneySuccessConsumer(presenter);
    }

    @Override
    public void accept(BorrowMoneyResponse borrowMoneyResponse) throws Exception {
        presenter.showBorrowMoney(borrowMoneyResponse);
    }
}
