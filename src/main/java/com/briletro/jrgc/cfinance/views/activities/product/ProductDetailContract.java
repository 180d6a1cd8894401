/*
 * Pairs the view and the presenter of the product detail screen. The presenter reads the product
 * id here, and the token, uid and parameter signing through the inherited BaseView methods. It
 * then starts one of three independent loads, and each load ends in the matching show method.
 */
package com.briletro.jrgc.cfinance.views.activities.product;

import com.briletro.jrgc.cfinance.data.remote.model.response.BorrowMessageResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.DmStatusResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.ProductDetailResponse;
import com.briletro.jrgc.cfinance.views.base.BaseView;
import com.briletro.jrgc.cfinance.views.base.Presenter;

public interface ProductDetailContract {
    interface ProductDetailViewApi extends BaseView {
        /**
         * Only the product detail load reads this; the borrow-message load sends a fixed product
         * id instead.
         */
        String getProductId();

        void showProductDetail(ProductDetailResponse response);

        void showDmStatus(DmStatusResponse response);

        void showBorrowMessage(BorrowMessageResponse response);
    }

    interface ProductDetailPresenterApi extends Presenter<ProductDetailViewApi> {
        void loadProductDetail();
        void loadDmStatus();
        void loadBorrowMessage();
    }
}
