package com.briletro.jrgc.cfinance.views.base;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;

import io.reactivex.functions.Consumer;

final class SuccessConsumer implements Consumer {

    private final BasePagePresenter presenter;

    private final int pageIndex;

    private SuccessConsumer(BasePagePresenter presenter, int pageIndex) {
        this.presenter = presenter;
        this.pageIndex = pageIndex;
    }

    public static Consumer create(BasePagePresenter presenter, int pageIndex) {
        return new SuccessConsumer(presenter, pageIndex);
    }

    @Override
    public void accept(Object o) throws Exception {
        presenter.onPageLoaded(pageIndex, (BaseResponse)o);
    }
}
