/*
 * Adapts RegisterPresenter.handleResetPasswordResult to an RxJava Consumer<ResetPasswordResponse>,
 * which resetPassword() passes as the success callback of its request. The private constructor
 * leaves create as the only way to get an instance, and each call builds a new one bound to the
 * given presenter.
 */
package com.briletro.jrgc.cfinance.views.activities.register;

import com.briletro.jrgc.cfinance.data.remote.model.response.ResetPasswordResponse;

import io.reactivex.functions.Consumer;

final class ResetPasswordSuccessConsumer implements Consumer<ResetPasswordResponse> {
    private final RegisterPresenter presenter;

    private ResetPasswordSuccessConsumer(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer<ResetPasswordResponse> create(RegisterPresenter presenter) {
        return new ResetPasswordSuccessConsumer(presenter);
    }

    @Override
    public void accept(ResetPasswordResponse resetPasswordResponse) throws Exception {
        presenter.handleResetPasswordResult(resetPasswordResponse);
    }
}
