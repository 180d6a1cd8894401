/*
 * Adapts an RxJava error callback to BasePagePresenter.onPageError. It keeps the presenter and the
 * loadType of the request that failed, so both reach the presenter together when the stream
 * reports an error.
 */
package com.briletro.jrgc.cfinance.views.base;

import io.reactivex.functions.Consumer;

final class ErrorConsumer implements Consumer {

    private final BasePagePresenter presenter;

    private final int loadType;

    private ErrorConsumer(BasePagePresenter presenter, int loadType) {
        this.presenter = presenter;
        this.loadType = loadType;
    }

    public static Consumer create(BasePagePresenter presenter, int loadType) {
        return new ErrorConsumer(presenter, loadType);
    }

    @Override
    public void accept(Object o) throws Exception {
        // The raw item is cast to Throwable, since this consumer is only passed as the error
        // argument of subscribe.
        presenter.onPageError(loadType, (Throwable) o);
    }
}
