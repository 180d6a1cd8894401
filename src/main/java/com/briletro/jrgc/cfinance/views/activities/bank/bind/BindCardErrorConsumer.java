/*
 * Routes the error of the full bind request to onBindCardError, which hides progress and toasts a
 * failure message.
 */
package com.briletro.jrgc.cfinance.views.activities.bank.bind;

import io.reactivex.functions.Consumer;

final class BindCardErrorConsumer implements Consumer{

    private final BindBankCardPresenter presenter;

    private BindCardErrorConsumer(BindBankCardPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(BindBankCardPresenter presenter) {
        return new BindCardErrorConsumer(presenter);
    }

    @Override
    public void accept(Object data) throws Exception {
        // RxJava hands the error consumer a Throwable, so this cast holds.
        this.presenter.onBindCardError((Throwable) data);
    }
}
