/*
 * Adapts the RxJava success callback to ResultPresenter by casting each emitted item to
 * QueryRepaymentResponse and passing it to onQuerySuccess.
 */
package com.briletro.jrgc.cfinance.views.activities.repayment.result;

import com.briletro.jrgc.cfinance.data.remote.model.response.QueryRepaymentResponse;

import io.reactivex.functions.Consumer;

final class QuerySuccessConsumer implements Consumer<Object> {
    private final ResultPresenter presenter;

    private QuerySuccessConsumer(ResultPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(ResultPresenter presenter) {
        return new QuerySuccessConsumer(presenter);
    }

    @Override
    public void accept(Object data) throws Exception {
        presenter.onQuerySuccess((QueryRepaymentResponse) data);
    }
}
