/*
 * Adapts RxJava's Consumer of Throwable to the bill detail screen: each error from the
 * subscription made in BillDetailPresenter.loadData is passed unchanged to onDetailError.
 */
package com.briletro.jrgc.cfinance.views.activities.userbill.billdetail;

import io.reactivex.functions.Consumer;

final class BillDetailErrorConsumer implements Consumer<Throwable> {

    private final BillDetailPresenter presenter;


    private BillDetailErrorConsumer(BillDetailPresenter instance) {
        this.presenter = instance;
    }

    /**
     * The constructor is private, so this factory is the only way to build one, and it returns the
     * plain Consumer type that subscribe expects.
     */
    public static Consumer<Throwable> create(
            final BillDetailPresenter presenter) {
        return new BillDetailErrorConsumer(presenter);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.onDetailError(throwable);
    }

}
