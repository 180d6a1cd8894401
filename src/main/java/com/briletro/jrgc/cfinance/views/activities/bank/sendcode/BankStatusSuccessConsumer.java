/*
 * Routes each BankStatusResponse from the bind-status query to
 * SendCodePresenter.onBankStatusSuccess. That method passes it to the view's onBankStatusResult,
 * where retryCount is advanced and the next poll is decided.
 */
package com.briletro.jrgc.cfinance.views.activities.bank.sendcode;

import com.briletro.jrgc.cfinance.data.remote.model.response.BankStatusResponse;

import io.reactivex.functions.Consumer;

final class BankStatusSuccessConsumer implements Consumer<BankStatusResponse> {
    private final SendCodePresenter presenter;

    private BankStatusSuccessConsumer(SendCodePresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer<BankStatusResponse> create(SendCodePresenter presenter) {
        return new BankStatusSuccessConsumer(presenter);
    }

    @Override
    public void accept(BankStatusResponse bankStatusResponse) throws Exception {
        presenter.onBankStatusSuccess(bankStatusResponse);
    }
}
