/*
 * Pairs the edit screen's view, which exposes the text of its two input fields, with a presenter
 * whose one declared action is submitting them.
 */
package com.briletro.jrgc.cfinance.views.fragment.personal.edit;

import com.briletro.jrgc.cfinance.views.base.BaseView;
import com.briletro.jrgc.cfinance.views.base.Presenter;

/**
 * 编辑个人信息界面:contract契约类约定EditFragment和EditPresenter之间的通信,EditPresenterImpl中实现相应的接口
 */

public interface EditContract {

    interface EditPresenter extends Presenter<EditView>{

        void onSubmit();
    }

    interface EditView extends BaseView{

        String getContent();
        String getSecondContent();
    }
}
