/*
 * Routes the error of the bank lookup to onQueryBankInfoError, which hides progress and toasts a
 * failure message.
 */
package com.briletro.jrgc.cfinance.views.activities.bank.bind;

import io.reactivex.functions.Consumer;

final class QueryBankInfoErrorConsumer implements Consumer{

    private final BindBankCardPresenter presenter;

    private QueryBankInfoErrorConsumer(BindBankCardPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(BindBankCardPresenter presenter) {
        return new QueryBankInfoErrorConsumer(presenter);
    }

    @Override
    public void accept(Object data) throws Exception {
        // RxJava hands the error consumer a Throwable, so this cast holds.
        this.presenter.onQueryBankInfoError((Throwable) data);
    }
}
