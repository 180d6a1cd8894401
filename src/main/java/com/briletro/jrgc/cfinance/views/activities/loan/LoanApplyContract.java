/*
 * Declares the loan application screen's view and presenter. The view answers a getter for each
 * value a request needs and takes three result callbacks. The presenter offers three actions:
 * loading apply info, submitting the application and loading personal info. Nothing here holds
 * state.
 */
package com.briletro.jrgc.cfinance.views.activities.loan;

import com.briletro.jrgc.cfinance.data.remote.model.response.LoadApplyResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.PersonalInfoResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.SubmitUserInfoResponse;
import com.briletro.jrgc.cfinance.views.base.BaseView;

/**
 * Contract for LoanApplyActivity and its presenter. The view hands back each form field as the
 * String that is sent, and the presenter returns each response through the matching on*Result.
 */
public interface LoanApplyContract {

    interface View extends BaseView {
        /**
         * Every getter returns a String, including amount, term and the index-named choices, so
         * numeric values are already text when they leave the view.
         */
        String getLoanAmount();

        String getTerm();

        String getIdNumber();

        String getRealName();

        String getLocation();

        String getCity();

        String getHomeAddress();

        String getCreditCard();

        String getContact();

        String getContactPhone();

        String getRelationIndex();

        String getEmail();

        String getHomeSituationIndex();

        String getIncomeIndex();

        String getWorkExperienceIndex();

        String getClientDeviceId();

        String getProductId();

        String getClientIp();

        void onLoadApplyResult(LoadApplyResponse response);

        void onPersonalInfoResult(PersonalInfoResponse response);

        void onSubmitUserInfoResult(SubmitUserInfoResponse response);
    }

    /**
     * Its base Presenter is parameterised with this contract's View, so the presenter works
     * through the getters and callbacks above rather than through the activity class.
     */
    interface Presenter extends com.briletro.jrgc.cfinance.views.base.Presenter<View> {
        void loadApplyInfo();

        void submitApply();

        void loadPersonalInfo();
    }
}
