/*
 * Defines how the borrow screens and their presenter work together. A Presenter call starts a
 * request, the View getters supply its fields, and the result comes back through the matching show
 * method. In BorrowPresenter, loadUserBank answers through showUserBank, queryBorrowStatus through
 * showBorrowStatus, applyLoan through showPaymentWay and loadProducts through showProducts.
 */
package com.briletro.jrgc.cfinance.views.activities.borrow;

import com.briletro.jrgc.cfinance.data.remote.model.response.BorrowStatusResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.PaymentWayResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.ProductInfo;
import com.briletro.jrgc.cfinance.data.remote.model.response.ProductResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.UserBankResponse;
import com.briletro.jrgc.cfinance.views.base.BaseView;

import java.util.List;

public interface BorrowContract {

    interface View extends BaseView {

        void showBorrowStatus(BorrowStatusResponse response);

        void showPaymentWay(PaymentWayResponse response);

        void showProducts(ProductResponse response);

        void showUserBank(UserBankResponse response);

        void showProductList(List<ProductInfo> productList);

        /**
         * The presenter reads these getters when it builds request parameters; a screen that never
         * starts a given request returns null from the matching getter.
         */
        String getLoanAmount();

        String getOrioleOrderGid();

        String getWithdrawCardGid();

        String getOrderGid();

        String getLoanGid();

        String getProductId();
    }

    interface Presenter extends com.briletro.jrgc.cfinance.views.base.Presenter<View> {

        void loadUserBank();

        void queryBorrowStatus();

        void applyLoan();

        void loadProducts();
    }
}
