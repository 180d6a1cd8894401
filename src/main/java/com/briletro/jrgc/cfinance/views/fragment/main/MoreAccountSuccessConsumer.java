/*
 * Passes a loaded account sum to MorePresenter.onAccountSumLoaded, which ends the loading state
 * before showing the totals.
 */
package com.briletro.jrgc.cfinance.views.fragment.main;

import com.briletro.jrgc.cfinance.data.remote.model.response.AccountSumResponse;

import io.reactivex.functions.Consumer;

final class MoreAccountSuccessConsumer implements Consumer<AccountSumResponse> {

    private final MorePresenter presenter;

    /**
     * Copied from the argument of loadAccountSum and held per instance, so overlapping loads each
     * report the flag they were started with.
     */
    private final boolean refreshing;

    private MoreAccountSuccessConsumer(MorePresenter presenter, boolean refreshing) {
        this.presenter = presenter;
        this.refreshing = refreshing;
    }

    public static Consumer<AccountSumResponse> create(MorePresenter presenter, boolean refreshing) {
        return new MoreAccountSuccessConsumer(presenter, refreshing);
    }

    @Override
    public void accept(AccountSumResponse response) throws Exception {
        presenter.onAccountSumLoaded(refreshing, response);
    }
}
