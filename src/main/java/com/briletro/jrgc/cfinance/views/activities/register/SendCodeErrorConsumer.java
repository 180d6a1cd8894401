/*
 * Adapts RegisterPresenter.handleVerifyCodeError to an RxJava Consumer<Throwable>, which
 * sendVerifyCode() passes as the error callback of its request. The private constructor leaves
 * create as the only way to build one.
 */
package com.briletro.jrgc.cfinance.views.activities.register;

import io.reactivex.functions.Consumer;

final class SendCodeErrorConsumer implements Consumer<Throwable> {
    private final RegisterPresenter presenter;

    private SendCodeErrorConsumer(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer<Throwable> create(RegisterPresenter presenter) {
        return new SendCodeErrorConsumer(presenter);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.handleVerifyCodeError(throwable);
    }
}
