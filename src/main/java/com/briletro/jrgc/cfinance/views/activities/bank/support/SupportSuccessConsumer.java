/*
 * Adapts SupportPresenterImpl to RxJava's success callback. create wraps the presenter, and each
 * emitted SupportBankResponse is passed to the package-private onLoadSuccess, which only classes
 * in this package can reach.
 */
package com.briletro.jrgc.cfinance.views.activities.bank.support;

import com.briletro.jrgc.cfinance.data.remote.model.response.SupportBankResponse;

import io.reactivex.functions.Consumer;

final class SupportSuccessConsumer implements Consumer<SupportBankResponse> {
    private final SupportPresenterImpl presenter;

    private SupportSuccessConsumer(SupportPresenterImpl presenter){
        this.presenter = presenter;
    }

    public static Consumer<SupportBankResponse> create(SupportPresenterImpl presenter){
        return new SupportSuccessConsumer(presenter);
    }

    @Override
    public void accept(SupportBankResponse result) throws Exception {
        presenter.onLoadSuccess(result);
    }
}
