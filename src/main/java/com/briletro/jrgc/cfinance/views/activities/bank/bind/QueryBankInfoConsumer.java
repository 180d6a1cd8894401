/*
 * Passes each bank lookup response to onQueryBankInfoSuccess, as the onNext handler subscribed in
 * queryBankInfo, which then hides progress and shows the bank info.
 */
package com.briletro.jrgc.cfinance.views.activities.bank.bind;

import com.briletro.jrgc.cfinance.data.remote.model.response.BankMessageResponse;

import io.reactivex.functions.Consumer;

/**
 * The raw Consumer casts each item, so bankMessage must emit BankMessageResponse.
 */
final class QueryBankInfoConsumer implements Consumer{

    private final BindBankCardPresenter presenter;

    private QueryBankInfoConsumer(BindBankCardPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Returned as a raw Consumer so it fits the subscribe call whatever the stream's element type.
     */
    public static Consumer create(BindBankCardPresenter presenter) {
        return new QueryBankInfoConsumer(presenter);
    }

    @Override
    public void accept(Object data) throws Exception {
        this.presenter.onQueryBankInfoSuccess((BankMessageResponse) data);
    }
}
