/*
 * Ties the support-bank screen to the shared paging contract. The view receives
 * SupportBankResponse pages and the presenter is a page presenter for that view; neither adds
 * members of its own.
 */
package com.briletro.jrgc.cfinance.views.activities.bank.support;

import com.briletro.jrgc.cfinance.data.remote.model.response.SupportBankResponse;
import com.briletro.jrgc.cfinance.views.base.PageContract;

public interface SupportBankContract {

    interface SupportBankView extends PageContract.PageView<SupportBankResponse>{

    }

    interface SupportBankPresenter extends PageContract.PagePresenter<SupportBankView>{

    }

}
