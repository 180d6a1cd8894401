/*
 * Passes each response of the bind request without name and ID to onBindCardSkipNameSuccess, as
 * the onNext handler subscribed in bindCardSkipName.
 */
package com.briletro.jrgc.cfinance.views.activities.bank.bind;

import com.briletro.jrgc.cfinance.data.remote.model.response.AddBankCardResponse;

import io.reactivex.functions.Consumer;

final class BindCardSkipNameConsumer implements Consumer{

    private final BindBankCardPresenter presenter;

    private BindCardSkipNameConsumer(BindBankCardPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(BindBankCardPresenter presenter) {
        return new BindCardSkipNameConsumer(presenter);
    }

    @Override
    public void accept(Object data) throws Exception {
        // The cast requires addBankCard to emit AddBankCardResponse.
        this.presenter.onBindCardSkipNameSuccess((AddBankCardResponse) data);
    }
}
