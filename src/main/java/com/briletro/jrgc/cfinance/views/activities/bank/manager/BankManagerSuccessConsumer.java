/*
 * Adapts an RxJava success callback for the bank-card list. The UserBankResponse from the userBank
 * request is passed unchanged to BankManagerPresenter.handleBankInfo, which hides progress and
 * gives the cards to the view.
 */
package com.briletro.jrgc.cfinance.views.activities.bank.manager;

import com.briletro.jrgc.cfinance.data.remote.model.response.UserBankResponse;

import io.reactivex.functions.Consumer;

final class BankManagerSuccessConsumer implements Consumer<UserBankResponse> {
    private final BankManagerPresenter presenter;

    private BankManagerSuccessConsumer(BankManagerPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer<UserBankResponse> create(BankManagerPresenter presenter) {
        return new BankManagerSuccessConsumer(presenter);
    }

    @Override
    public void accept(UserBankResponse userBankResponse) throws Exception {
        // No state is kept here beyond the presenter reference.
        presenter.handleBankInfo(userBankResponse);
    }
}
