/*
 * Sends and loads a user's personal information. Both submit and loadPersonalInfo build a
 * parameter map with the token and uid from the view, have the view sign it and show progress.
 * They then subscribe to the data source, with work on the io scheduler and results on the main
 * scheduler, and register the subscription through addDisposable. Each callback acts only while a
 * view is attached: it hides progress, then shows the result, a message or a network-error toast.
 */
package com.briletro.jrgc.cfinance.views.activities.personal;

import com.briletro.jrgc.cfinance.data.DataSource;
import com.briletro.jrgc.cfinance.data.remote.model.response.PersonalInfoResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.SubmitUserInfoResponse;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

import io.reactivex.Scheduler;

import java.util.HashMap;
import java.util.Map;

public class PersonalInfoPresenter extends BasePresenter<PersonalInfoContract.View>
        implements PersonalInfoContract.Presenter {

    public PersonalInfoPresenter(
            DataSource dataManager,
            Scheduler mainScheduler,
            Scheduler ioScheduler) {
        super(dataManager, mainScheduler, ioScheduler);
    }

    @Override
    public void submit() {
        // Each value is read from the view at call time, so the view must be attached when submit
        // runs.
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", getView().getToken());
        map.put("uid", getView().getUid());
        map.put("address", getView().getAddress());
        map.put("city", getView().getCity());
        map.put("creditCard", getView().getCreditCard());
        map.put("emContact", getView().getEmContact());
        map.put("emMobile", getView().getEmMobile());
        map.put("emRelationship", getView().getEmRelationship());
        map.put("email", getView().getEmail());
        map.put("homeSituation", getView().getHomeSituation());
        map.put("income", getView().getIncome());
        map.put("workExperience", getView().getWorkExperience());

        getView().showProgress();
        // The order of observeOn and subscribeOn does not matter here: the request runs on io and
        // the callbacks arrive on the main scheduler.
        addDisposable(dataManager.submitUserInfo(getView().signParams(map))
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .subscribe(this::onSubmitSuccess, this::onSubmitError));
    }

    /**
     * Runs on the main scheduler; a result that arrives after the view detaches is dropped.
     */
    void onSubmitSuccess(SubmitUserInfoResponse subInfo) throws Exception {
        if (isViewAttached()) {
            // hideProgress runs on both the success path and the failure path.
            getView().hideProgress();
            getView().showSubmitResult(subInfo);
        }

    }

    /**
     * Any Throwable, network or not, ends in the same network-unavailable toast.
     */
    void onSubmitError(Throwable e) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showToast("当前网络不可用，请检查网络设置");
        }
    }

    @Override
    public void loadPersonalInfo() {
        // Only the token and uid are sent to fetch the stored info.
        Map<String, String> map = new HashMap<>();
        map.put("token", getView().getToken());
        map.put("uid", getView().getUid());
        getView().showProgress();
        addDisposable(dataManager.personalInfo(getView().signParams(map))
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .subscribe(this::onInfoLoaded, this::onInfoError));
    }

    void onInfoLoaded(PersonalInfoResponse info) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            // When isRet is false, nothing is shown, and the response message is passed to
            // showFloatingToast.
            if (info.isRet())
                getView().showPersonalInfo(info);
            else
                getView().showFloatingToast(info.getMessage());
        }
    }

    void onInfoError(Throwable e) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showToast("当前网络不可用，请检查网络设置");
        }
    }
}
