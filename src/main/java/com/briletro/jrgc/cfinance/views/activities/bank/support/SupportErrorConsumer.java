/*
 * Adapts SupportPresenterImpl to RxJava's error callback. create wraps the presenter, and each
 * error the support-bank request emits is handed to onLoadError.
 */
package com.briletro.jrgc.cfinance.views.activities.bank.support;

import io.reactivex.functions.Consumer;

final class SupportErrorConsumer implements Consumer<Throwable>{
    private final SupportPresenterImpl presenter;

    private SupportErrorConsumer(SupportPresenterImpl presenter){
        this.presenter = presenter;
    }

    public static Consumer<Throwable> create(SupportPresenterImpl presenter){
        return new SupportErrorConsumer(presenter);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.onLoadError(throwable);
    }
}
