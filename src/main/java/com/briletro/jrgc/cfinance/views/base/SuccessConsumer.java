/*
 * Adapts an RxJava success callback to BasePagePresenter.onPageLoaded. It keeps the loadType of
 * the request, so the response and its load kind reach the presenter together.
 */
package com.briletro.jrgc.cfinance.views.base;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;

import io.reactivex.functions.Consumer;

final class SuccessConsumer implements Consumer {

    private final BasePagePresenter presenter;

    private final int loadType;

    private SuccessConsumer(BasePagePresenter presenter, int loadType) {
        this.presenter = presenter;
        this.loadType = loadType;
    }

    public static Consumer create(BasePagePresenter presenter, int loadType) {
        return new SuccessConsumer(presenter, loadType);
    }

    @Override
    public void accept(Object o) throws Exception {
        // The emitted item is cast to BaseResponse, which matches requestPage's Observable of a
        // BaseResponse subtype.
        presenter.onPageLoaded(loadType, (BaseResponse)o);
    }
}
