/*
 * Builds the signed parameter maps for three loan-application requests and runs them through
 * DataSource with RxJava, routing each result back to the attached view. Each request method reads
 * fields from the view, shows progress, then subscribes with one consumer class for success and
 * one for error. Those consumers call back the package-private on* methods, which hide progress
 * and deliver the response or a network-unavailable toast only while a view is still attached.
 * Subscriptions go through addDisposable, shared with BasePresenter.
 */
package com.briletro.jrgc.cfinance.views.activities.loan;

import com.briletro.jrgc.cfinance.data.DataSource;
import com.briletro.jrgc.cfinance.data.remote.model.response.LoadApplyResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.PersonalInfoResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.SubmitUserInfoResponse;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

import io.reactivex.Scheduler;

import java.util.HashMap;
import java.util.Map;

public class LoanApplyPresenter extends BasePresenter<LoanApplyContract.View>
    implements LoanApplyContract.Presenter {


  /**
   * Schedulers are injected, so tests can pass immediate schedulers instead of real main and io
   * threads.
   */
  public LoanApplyPresenter(DataSource dataManager, Scheduler mainScheduler, Scheduler ioScheduler) {
    super(dataManager, mainScheduler, ioScheduler);
  }

  @Override
  public void loadApplyInfo() {
    // Carries 20 distinct keys. Values are whatever strings the view returns, and HashMap accepts
    // null values, so empty form fields are not rejected here.
    Map<String, String> params = new HashMap<>();

    // The choice fields below (relationship, home situation, income, work experience) send the
    // view's index strings, not display text.
    params.put("token", getView().getToken());
    params.put("uid", getView().getUid());
    params.put("address", getView().getHomeAddress());
    params.put("balance", getView().getLoanAmount());
    params.put("city", getView().getCity());
    params.put("clientIP", getView().getClientIp());
    params.put("creditCard", getView().getCreditCard());
    params.put("emContact", getView().getContact());
    params.put("emMobile", getView().getContactPhone());
    params.put("emRelationship", getView().getRelationIndex());
    params.put("email", getView().getEmail());
    params.put("homeSituation", getView().getHomeSituationIndex());
    params.put("idCard", getView().getIdNumber());
    params.put("position", getView().getLocation());
    params.put("productId", getView().getProductId());
    params.put("realName", getView().getRealName());
    params.put("term", getView().getTerm());
    params.put("income", getView().getIncomeIndex());
    params.put("userCookieID", getView().getClientDeviceId());
    params.put("workExperience", getView().getWorkExperienceIndex());

    // Progress is shown before subscribing, so the matching hideProgress in either callback always
    // follows it when the view stays attached.
    getView().showProgress();

    // The request runs on ioScheduler (io) and results are observed on mainScheduler
    // (main). The subscription is registered through addDisposable.
    addDisposable(dataManager.loadApply(getView().signParams(params))
        .observeOn(mainScheduler)
        .subscribeOn(ioScheduler)
        .subscribe(LoadApplySuccessConsumer.create(this),
            LoadApplyErrorConsumer.create(this)));
  }

  /**
   * If the view detached before the response arrived, the result is dropped and progress is not
   * hidden, because no view is left to update.
   */
  void onLoadApplySuccess(LoadApplyResponse loadApplyResponse) throws Exception {
    if (isViewAttached()) {
      getView().hideProgress();
      getView().onLoadApplyResult(loadApplyResponse);
    }
  }

  /**
   * Every failure type (timeout, HTTP error, parse error) produces the same network-unavailable
   * toast, and the throwable itself is not logged here.
   */
  void onLoadApplyError(Throwable throwable) throws Exception {
    if (isViewAttached()) {
      getView().hideProgress();
      getView().showToast("当前网络不可用，请检查网络设置");
    }
  }

  @Override
  public void submitApply() {
    Map<String, String> params = new HashMap<>();

    params.put("token", getView().getToken());
    params.put("uid", getView().getUid());
    params.put("address", getView().getHomeAddress());
    params.put("city", getView().getCity());
    params.put("creditCard", getView().getCreditCard());
    params.put("emContact", getView().getContact());
    params.put("emMobile", getView().getContactPhone());
    params.put("emRelationship", getView().getRelationIndex());
    params.put("email", getView().getEmail());
    params.put("homeSituation", getView().getHomeSituationIndex());
    params.put("income", getView().getIncomeIndex());
    params.put("workExperience", getView().getWorkExperienceIndex());

    // subscribeOn still moves the request to the io scheduler even though it is written after
    // observeOn. Only observeOn's position decides where the callbacks run.
    getView().showProgress();

    addDisposable(dataManager.submitUserInfo(getView().signParams(params))
        .observeOn(mainScheduler)
        .subscribeOn(ioScheduler)
        .subscribe(SubmitSuccessConsumer.create(this),
            SubmitErrorConsumer.create(this)));
  }

  /**
   * Same attach guard as onLoadApplySuccess. The activity receives the raw response and interprets
   * its contents.
   */
  void onSubmitSuccess(SubmitUserInfoResponse submitUserInfoResponse) throws Exception {
    if (isViewAttached()) {
      getView().hideProgress();
      getView().onSubmitUserInfoResult(submitUserInfoResponse);
    }
  }

  /**
   * Uses the same toast text as the other two error paths, so the user cannot tell which request
   * failed.
   */
  void onSubmitError(Throwable throwable) throws Exception {
    if (isViewAttached()) {
      getView().hideProgress();
      getView().showToast("当前网络不可用，请检查网络设置");
    }
  }

  @Override
  public void loadPersonalInfo() {
    Map<String, String> params = new HashMap<>();

    params.put("token", getView().getToken());
    params.put("uid", getView().getUid());

    getView().showProgress();

    addDisposable(dataManager.personalInfo(getView().signParams(params))
        .observeOn(mainScheduler)
        .subscribeOn(ioScheduler)
        .subscribe(PersonalInfoSuccessConsumer.create(this),
            PersonalInfoErrorConsumer.create(this)));
  }

  /**
   * Passes the response to the view, which presumably prefills the form. Progress is hidden first
   * in every attached case.
   */
  void onPersonalInfoSuccess(PersonalInfoResponse personalInfoResponse) throws Exception {
    if (isViewAttached()) {
      getView().hideProgress();
      getView().onPersonalInfoResult(personalInfoResponse);
    }
  }

  void onPersonalInfoError(Throwable throwable) throws Exception {
    if (isViewAttached()) {
      getView().hideProgress();
      getView().showToast("当前网络不可用，请检查网络设置");
    }
  }
}
