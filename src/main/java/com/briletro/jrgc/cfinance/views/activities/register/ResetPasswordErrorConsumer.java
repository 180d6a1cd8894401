/*
 * Adapts RegisterPresenter.handleResetPasswordError to an RxJava Consumer<Throwable>, which
 * resetPassword() passes as the error callback of its request. The private constructor leaves
 * create as the only way to build one.
 */
package com.briletro.jrgc.cfinance.views.activities.register;

import io.reactivex.functions.Consumer;

final class ResetPasswordErrorConsumer implements Consumer<Throwable> {
    private final RegisterPresenter presenter;

    private ResetPasswordErrorConsumer(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer<Throwable> create(RegisterPresenter presenter) {
        return new ResetPasswordErrorConsumer(presenter);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.handleResetPasswordError(throwable);
    }
}
