/*
 * Contract for the single-load support-bank screen. The presenter gains loadSupportBanks, and the
 * view gains showData on top of BaseView's progress and toast callbacks.
 */
package com.briletro.jrgc.cfinance.views.activities.bank.support;

import com.briletro.jrgc.cfinance.data.remote.model.response.SupportBankResponse;
import com.briletro.jrgc.cfinance.views.base.BaseView;
import com.briletro.jrgc.cfinance.views.base.Presenter;

public interface SupportContract {

    interface SupportView extends BaseView{

        void showData(SupportBankResponse result);
    }

    interface SupportPresenter extends Presenter<SupportView>{

        void loadSupportBanks();
    }
}
