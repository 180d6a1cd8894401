/*
 * Passes each response of the full bind request (with name and ID) to
 * BindBankCardPresenter.onBindCardSuccess, as the onNext handler subscribed in bindCard.
 */
package com.briletro.jrgc.cfinance.views.activities.bank.bind;

import com.briletro.jrgc.cfinance.data.remote.model.response.AddBankCardResponse;

import io.reactivex.functions.Consumer;

/**
 * The raw Consumer casts each item, so addBankCard must emit AddBankCardResponse.
 */
final class BindCardConsumer implements Consumer{

    private final BindBankCardPresenter presenter;

    private BindCardConsumer(BindBankCardPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Returned as a raw Consumer so it fits the subscribe call whatever the stream's element type.
     */
    public static Consumer create(BindBankCardPresenter presenter) {
        return new BindCardConsumer(presenter);
    }

    @Override
    public void accept(Object data) throws Exception {
        this.presenter.onBindCardSuccess((AddBankCardResponse) data);
    }
}
