/*
 * Defines the apply screen contract: the presenter reads the product id from the view, loads the
 * borrow message and the product list, and drives the view's loading and display calls with the
 * results.
 */
package com.briletro.jrgc.cfinance.views.fragment.main;

import com.briletro.jrgc.cfinance.data.remote.model.response.BorrowMessageResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.ProductResponse;
import com.briletro.jrgc.cfinance.views.base.BaseView;

public interface ApplyContract {

    interface View extends BaseView {

        String getProductId();

        void showBorrowMessage(BorrowMessageResponse response);

        void finishLoading(boolean refreshing);

        void showProducts(ProductResponse response);

        void setLoading(boolean state);
    }

    interface Presenter extends com.briletro.jrgc.cfinance.views.base.Presenter<View> {
        void loadBorrowMessage(boolean refreshing);

        void loadProducts();
    }
}
