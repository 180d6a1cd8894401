/*
 * Adapts RxJava's Consumer to the bill detail screen's success path. Each CommonAccountResponse
 * emitted by the request in loadData goes unchanged to BillDetailPresenter.onDetailLoaded. The
 * constructor is private, so create is the only way to build one.
 */
package com.briletro.jrgc.cfinance.views.activities.userbill.billdetail;

import com.briletro.jrgc.cfinance.data.remote.model.response.CommonAccountResponse;

import io.reactivex.functions.Consumer;

final class BillDetailSuccessConsumer implements Consumer<CommonAccountResponse> {

    private final BillDetailPresenter presenter;


    private BillDetailSuccessConsumer(BillDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer<CommonAccountResponse> create(
            final BillDetailPresenter presenter) {
        return new BillDetailSuccessConsumer(presenter);
    }


    @Override
    public void accept(CommonAccountResponse billDetailInfo) throws Exception {
        presenter.onDetailLoaded(billDetailInfo);
    }


}
