/*
 * Adapts the RxJava error callback to ResultPresenter by casting each received object to Throwable
 * and passing it to onQueryError.
 */
package com.briletro.jrgc.cfinance.views.activities.repayment.result;

import io.reactivex.functions.Consumer;

final class QueryErrorConsumer implements Consumer<Object> {
    private final ResultPresenter presenter;

    private QueryErrorConsumer(ResultPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(ResultPresenter presenter) {
        return new QueryErrorConsumer(presenter);
    }

    @Override
    public void accept(Object error) throws Exception {
        presenter.onQueryError((Throwable)error);
    }
}
