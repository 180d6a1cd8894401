/*
 * Adapts RegisterPresenter.handleRegisterResult to an RxJava Consumer<UserResponse>, which
 * register() passes as the success callback of its request. The private constructor leaves create
 * as the only way to get an instance.
 */
package com.briletro.jrgc.cfinance.views.activities.register;

import com.briletro.jrgc.cfinance.data.remote.model.response.UserResponse;

import io.reactivex.functions.Consumer;

final class RegisterSuccessConsumer implements Consumer<UserResponse> {
    private final RegisterPresenter presenter;

    private RegisterSuccessConsumer(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer<UserResponse> create(RegisterPresenter presenter) {
        return new RegisterSuccessConsumer(presenter);
    }

    @Override
    public void accept(UserResponse userResponse) throws Exception {
        presenter.handleRegisterResult(userResponse);
    }
}
