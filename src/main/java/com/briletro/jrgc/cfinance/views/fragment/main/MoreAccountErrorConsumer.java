/*
 * Routes a failed account-sum request to MorePresenter.onAccountSumError with the refreshing flag
 * captured at subscription. The view then ends the same loading mode that setLoading started.
 */
package com.briletro.jrgc.cfinance.views.fragment.main;

import io.reactivex.functions.Consumer;

final class MoreAccountErrorConsumer implements Consumer<Throwable> {

    private final MorePresenter presenter;

    private final boolean refreshing;

    private MoreAccountErrorConsumer(MorePresenter presenter, boolean refreshing) {
        this.presenter = presenter;
        this.refreshing = refreshing;
    }

    public static Consumer<Throwable> create(MorePresenter presenter, boolean refreshing) {
        return new MoreAccountErrorConsumer(presenter, refreshing);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.onAccountSumError(refreshing, throwable);
    }
}
