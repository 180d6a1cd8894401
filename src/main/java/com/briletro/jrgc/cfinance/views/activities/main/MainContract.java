/*
 * Declares the empty view and presenter contracts that pair MainActivity with MainPresenter on top
 * of the base interfaces.
 */
package com.briletro.jrgc.cfinance.views.activities.main;

import com.briletro.jrgc.cfinance.views.base.BaseView;

public interface MainContract {

    //View 层接口
    interface View extends BaseView {

    }

    //Presenter 层接口
    interface Presenter extends com.briletro.jrgc.cfinance.views.base.Presenter<View> {
    }
}
