/*
 * Adapts RxJava's Consumer to the order detail screen's success path: each OrderDetailResponse
 * emitted by loadDetail's request goes unchanged to OrderDetailPresenter.onDetailLoaded. The
 * private constructor leaves create as the only factory.
 */
package com.briletro.jrgc.cfinance.views.activities.userbill.billdetail;

import com.briletro.jrgc.cfinance.data.remote.model.response.OrderDetailResponse;

import io.reactivex.functions.Consumer;

final class OrderDetailSuccessConsumer implements Consumer<OrderDetailResponse> {

    private final OrderDetailPresenter presenter;


    private OrderDetailSuccessConsumer(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer<OrderDetailResponse> create(
            final OrderDetailPresenter presenter) {
        return new OrderDetailSuccessConsumer(presenter);
    }


    @Override
    public void accept(OrderDetailResponse response) throws Exception {
        presenter.onDetailLoaded(response);
    }




}
