/*
 * Routes the error of the bind request without name and ID to onBindCardSkipNameError, which hides
 * progress and toasts a failure.
 */
package com.briletro.jrgc.cfinance.views.activities.bank.bind;

import io.reactivex.functions.Consumer;

final class BindCardSkipNameErrorConsumer implements Consumer{

    private final BindBankCardPresenter presenter;

    private BindCardSkipNameErrorConsumer(BindBankCardPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(BindBankCardPresenter presenter) {
        return new BindCardSkipNameErrorConsumer(presenter);
    }

    @Override
    public void accept(Object data) throws Exception {
        // RxJava hands the error consumer a Throwable, so this cast holds.
        this.presenter.onBindCardSkipNameError((Throwable) data);
    }
}
