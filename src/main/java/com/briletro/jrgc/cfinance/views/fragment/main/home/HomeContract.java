/*
 * Declares the home screen's presenter and view contract: loadProducts takes a loading-state
 * number, and the view supplies paging as strings, receives the response and shows or hides that
 * state.
 */
package com.briletro.jrgc.cfinance.views.fragment.main.home;

import com.briletro.jrgc.cfinance.data.remote.model.response.ProductResponse;
import com.briletro.jrgc.cfinance.views.base.BaseView;

public interface HomeContract {

    interface Presenter extends com.briletro.jrgc.cfinance.views.base.Presenter<HomeContract.View> {
        public void loadProducts(int state);
    }

    interface View extends BaseView {
        public void showLoadingState(int type);

        public String getPageIndex();

        public String getPageSize();

        public void onProductsLoaded(ProductResponse resultList);

        public void hideLoadingState(int type);
    }

}
