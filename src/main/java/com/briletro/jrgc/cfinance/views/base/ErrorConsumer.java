package com.briletro.jrgc.cfinance.views.base;

import io.reactivex.functions.Consumer;

final class ErrorConsumer implements Consumer {

    private final BasePagePresenter presenter;

    private final int pageIndex;

    private ErrorConsumer(BasePagePresenter presenter, int pageIndex) {
        this.presenter = presenter;
        this.pageIndex = pageIndex;
    }

    public static Consumer create(BasePagePresenter presenter, int pageIndex) {
        return new ErrorConsumer(presenter, pageIndex);
    }

    @Override
    public void accept(Object o) throws Exception {
        presenter.onPageError(pageIndex, (Throwable) o);
    }
}
