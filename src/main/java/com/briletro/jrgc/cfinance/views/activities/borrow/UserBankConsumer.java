/*
 * Adapts the success callback of the user bank request: each UserBankResponse goes to
 * BorrowPresenter.onUserBankLoaded, which acts only while the view is attached.
 */
package com.briletro.jrgc.cfinance.views.activities.borrow;

import com.briletro.jrgc.cfinance.data.remote.model.response.UserBankResponse;

import io.reactivex.functions.Consumer;

final class UserBankConsumer implements Consumer<UserBankResponse> {

    private final BorrowPresenter presenter;

    /**
     * Private, so instances come only from create(), which returns the plain Consumer type.
     */
    private UserBankConsumer(BorrowPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer<UserBankResponse> create(BorrowPresenter presenter) {
        return new UserBankConsumer(presenter);
    }

    @Override
    public void accept(UserBankResponse response) throws Exception {
        presenter.onUserBankLoaded(response);
    }
}
