/*
 * Routes any Throwable from the resend-code request to SendCodePresenter.onSendCodeError, which
 * hides progress and toasts a fixed network message.
 */
package com.briletro.jrgc.cfinance.views.activities.bank.sendcode;

import io.reactivex.functions.Consumer;

final class SendCodeErrorConsumer implements Consumer<Throwable> {
    private final SendCodePresenter presenter;

    private SendCodeErrorConsumer(SendCodePresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer<Throwable> create(SendCodePresenter presenter) {
        return new SendCodeErrorConsumer(presenter);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.onSendCodeError(throwable);
    }
}
