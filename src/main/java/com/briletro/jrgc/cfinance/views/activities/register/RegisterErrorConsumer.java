/*
 * Adapts RegisterPresenter.handleRegisterError to an RxJava Consumer<Throwable>, which register()
 * passes as the error callback of its request. The private constructor leaves create as the only
 * way to build one.
 */
package com.briletro.jrgc.cfinance.views.activities.register;

import io.reactivex.functions.Consumer;

final class RegisterErrorConsumer implements Consumer<Throwable> {
    private final RegisterPresenter presenter;

    private RegisterErrorConsumer(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer<Throwable> create(RegisterPresenter presenter) {
        return new RegisterErrorConsumer(presenter);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.handleRegisterError(throwable);
    }
}
