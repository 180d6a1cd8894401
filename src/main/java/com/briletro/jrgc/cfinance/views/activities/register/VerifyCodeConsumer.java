/*
 * Adapts RegisterPresenter.handleVerifyCodeResult to an RxJava Consumer<VerifyCodeResponse>, which
 * sendVerifyCode() passes as the success callback of its request. The private constructor leaves
 * create as the only way to get an instance.
 */
package com.briletro.jrgc.cfinance.views.activities.register;

import com.briletro.jrgc.cfinance.data.remote.model.response.VerifyCodeResponse;

import io.reactivex.functions.Consumer;

final class VerifyCodeConsumer implements Consumer<VerifyCodeResponse> {
    private final RegisterPresenter presenter;

    private VerifyCodeConsumer(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer<VerifyCodeResponse> create(RegisterPresenter presenter) {
        return new VerifyCodeConsumer(presenter);
    }

    @Override
    public void accept(VerifyCodeResponse verifyCodeResponse) throws Exception {
        presenter.handleVerifyCodeResult(verifyCodeResponse);
    }
}
