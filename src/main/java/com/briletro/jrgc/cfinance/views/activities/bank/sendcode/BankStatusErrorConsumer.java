/*
 * Routes any Throwable from the bind-status query to SendCodePresenter.onBankStatusError, which
 * hides progress and toasts a network message, so polling ends there.
 */
package com.briletro.jrgc.cfinance.views.activities.bank.sendcode;

import io.reactivex.functions.Consumer;

final class BankStatusErrorConsumer implements Consumer<Throwable> {
    private final SendCodePresenter presenter;

    private BankStatusErrorConsumer(SendCodePresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer<Throwable> create(SendCodePresenter presenter) {
        return new BankStatusErrorConsumer(presenter);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.onBankStatusError(throwable);
    }
}
