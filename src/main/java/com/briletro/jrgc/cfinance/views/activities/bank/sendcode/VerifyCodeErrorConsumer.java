/*
 * Routes any Throwable from the commit-code request to SendCodePresenter.onVerifyError, which
 * hides progress and toasts a network message, so no polling starts.
 */
package com.briletro.jrgc.cfinance.views.activities.bank.sendcode;

import io.reactivex.functions.Consumer;

final class VerifyCodeErrorConsumer implements Consumer<Throwable> {
    private final SendCodePresenter presenter;

    private VerifyCodeErrorConsumer(SendCodePresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer<Throwable> create(SendCodePresenter presenter) {
        return new VerifyCodeErrorConsumer(presenter);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.onVerifyError(throwable);
    }
}
