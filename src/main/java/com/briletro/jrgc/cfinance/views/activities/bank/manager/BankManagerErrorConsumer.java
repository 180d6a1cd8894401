/*
 * Adapts an RxJava error callback for the bank-card list. Any Throwable from the card request goes
 * straight to BankManagerPresenter.handleBankInfoError, which hides progress and shows a toast.
 */
package com.briletro.jrgc.cfinance.views.activities.bank.manager;

import io.reactivex.functions.Consumer;

final class BankManagerErrorConsumer implements Consumer<Throwable> {
    private final BankManagerPresenter presenter;

    private BankManagerErrorConsumer(BankManagerPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer<Throwable> create(BankManagerPresenter presenter) {
        return new BankManagerErrorConsumer(presenter);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // No state is kept here, so one instance per subscription is enough.
        presenter.handleBankInfoError(throwable);
    }
}
