/*
 * Hands a loaded borrow message to ApplyPresenter.onBorrowMessageLoaded, along with the refreshing
 * flag of the request that produced it.
 */
package com.briletro.jrgc.cfinance.views.fragment.main;

import com.briletro.jrgc.cfinance.data.remote.model.response.BorrowMessageResponse;

import io.reactivex.functions.Consumer;

final class ApplyBorrowSuccessConsumer implements Consumer<BorrowMessageResponse> {

    private final ApplyPresenter presenter;

    /**
     * Each subscription gets its own instance, so a pull-to-refresh (true) and a plain load
     * (false) that are in flight together each finish with their own flag.
     */
    private final boolean refreshing;

    private ApplyBorrowSuccessConsumer(ApplyPresenter presenter, boolean refreshing) {
        this.presenter = presenter;
        this.refreshing = refreshing;
    }

    public static Consumer<BorrowMessageResponse> create(ApplyPresenter presenter, boolean refreshing) {
        return new ApplyBorrowSuccessConsumer(presenter, refreshing);
    }

    @Override
    public void accept(BorrowMessageResponse response) throws Exception {
        presenter.onBorrowMessageLoaded(refreshing, response);
    }
}
