/*
 * Contract for editing personal information. The view exposes the ten form values, address through
 * work experience, that submit sends, plus callbacks that show the submit result and the loaded
 * info. The presenter offers submit and loadPersonalInfo.
 */
package com.briletro.jrgc.cfinance.views.activities.personal;

import com.briletro.jrgc.cfinance.data.remote.model.response.PersonalInfoResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.SubmitUserInfoResponse;
import com.briletro.jrgc.cfinance.views.base.BaseView;

public interface PersonalInfoContract {

    public interface View extends BaseView {
        String getAddress();

        String getCity();

        String getCreditCard();

        String getEmContact();

        String getEmMobile();

        String getEmRelationship();

        String getEmail();

        String getHomeSituation();

        String getIncome();

        String getWorkExperience();

        void showSubmitResult(SubmitUserInfoResponse subInfo);

        void showPersonalInfo(PersonalInfoResponse info);
    }

    public interface Presenter extends com.briletro.jrgc.cfinance.views.base.Presenter<View> {

        void submit();

        void loadPersonalInfo();
    }
}
