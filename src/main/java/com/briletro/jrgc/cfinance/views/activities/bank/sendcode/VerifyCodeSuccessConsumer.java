/*
 * Passes the commit-code RepaymentResponse to onVerifySuccess. That method hands it on to
 * onVerifyResult as a BaseResponse and leaves progress open, because status polling may follow.
 */
package com.briletro.jrgc.cfinance.views.activities.bank.sendcode;

import com.briletro.jrgc.cfinance.data.remote.model.response.RepaymentResponse;

import io.reactivex.functions.Consumer;

final class VerifyCodeSuccessConsumer implements Consumer<RepaymentResponse> {
    private final SendCodePresenter presenter;

    private VerifyCodeSuccessConsumer(SendCodePresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer<RepaymentResponse> create(SendCodePresenter presenter) {
        return new VerifyCodeSuccessConsumer(presenter);
    }

    @Override
    public void accept(RepaymentResponse repaymentResponse) throws Exception {
        presenter.onVerifySuccess(repaymentResponse);
    }
}
