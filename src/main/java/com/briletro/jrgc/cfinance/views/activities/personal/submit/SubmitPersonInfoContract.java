/*
 * Pairs a view that supplies the entered name with a presenter that checks it, for the
 * personal-info submit screen.
 */
package com.briletro.jrgc.cfinance.views.activities.personal.submit;

import com.briletro.jrgc.cfinance.views.base.BaseView;

public interface SubmitPersonInfoContract {
    interface View extends BaseView {
        String getName();
    }

    interface Presenter extends com.briletro.jrgc.cfinance.views.base.Presenter<View> {
        void checkName();
    }
}
