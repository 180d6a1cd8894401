/*
 * Adapts RxJava's Consumer of Throwable to the order detail screen: each error from the
 * subscription made in OrderDetailPresenter.loadDetail goes unchanged to onDetailError.
 */
package com.briletro.jrgc.cfinance.views.activities.userbill.billdetail;

import io.reactivex.functions.Consumer;

final class OrderDetailErrorConsumer implements Consumer<Throwable> {

    private final OrderDetailPresenter presenter;


    private OrderDetailErrorConsumer(OrderDetailPresenter instance) {
        this.presenter = instance;
    }

    /**
     * The constructor is private, so this is the only way to build one, and it returns the plain
     * Consumer type that subscribe takes.
     */
    public static Consumer<Throwable> create(
            final OrderDetailPresenter presenter) {
        return new OrderDetailErrorConsumer(presenter);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.onDetailError(throwable);
    }

}
