/*
 * Routes the resend-code response to SendCodePresenter.onSendCodeSuccess. That method hides
 * progress and lets the view start the countdown, or lets DialogHelper handle the response code.
 */
package com.briletro.jrgc.cfinance.views.activities.bank.sendcode;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;

import io.reactivex.functions.Consumer;

final class SendCodeSuccessConsumer implements Consumer<BaseResponse> {
    private final SendCodePresenter presenter;

    private SendCodeSuccessConsumer(SendCodePresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer<BaseResponse> create(SendCodePresenter presenter) {
        return new SendCodeSuccessConsumer(presenter);
    }

    @Override
    public void accept(BaseResponse baseResponse) throws Exception {
        presenter.onSendCodeSuccess(baseResponse);
    }
}
