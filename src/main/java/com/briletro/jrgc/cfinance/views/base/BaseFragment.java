/*
 * Fragment base that builds its view once and keeps it when the view is recreated, and implements
 * BaseView mostly by delegating to the host BaseActivity and AccountSession. The first
 * onCreateView runs initView, which creates and attaches the presenter, inflates and binds the
 * layout and loads deliveryData, and then runs initData. Later calls reuse rootView. onDestroy
 * unbinds, detaches the presenter and dismisses the loading dialog, and lifecycle and visibility
 * changes are also reported to VdsAgent.
 */
package com.briletro.jrgc.cfinance.views.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.briletro.jrgc.cfinance.application.CFApplication;
import com.briletro.jrgc.cfinance.auth.AccountSession;
import com.briletro.jrgc.cfinance.data.remote.model.response.base.DeliveryData;
import com.briletro.jrgc.cfinance.utils.Navigator;
import com.briletro.jrgc.cfinance.utils.ParamEncoder;
import com.briletro.jrgc.cfinance.views.widgets.LoadingDialog;

import java.util.Map;

@Instrumented
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {
  public BaseActivity activity;
  protected View rootView;
  public abstract T createPresenter();

  protected T presenter;
  protected Unbinder unbinder;
  protected DeliveryData deliveryData;
  protected DeliveryData pendingDeliveryData;

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // initView and initData run only on the first call, and rootView lives until the fragment is
    // destroyed.
    if (rootView == null) {
      initView(inflater, container, savedInstanceState);
      initData();
    } else {
      ViewGroup parent = (ViewGroup) rootView.getParent();
      // A view can have only one parent, so the cached root is detached from its old container
      // before it is returned again.
      if (parent != null) parent.removeView(rootView);
    }

    return rootView;
  }

  protected void initView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    presenter = createPresenter();
    if (presenter != null) presenter.attachView(this);
    rootView = inflater.inflate(getLayoutId(), container, false);
    unbinder = ButterKnife.bind(this, rootView);
    // The host must be a BaseActivity, or this cast throws; gotoLogin and showFloatingToast
    // delegate to it.
    activity = (BaseActivity) getActivity();
    // The extra comes from the host activity's intent, so the fragment sees the same DeliveryData
    // as its activity, or an empty one when there is none.
    deliveryData = (DeliveryData) Navigator.getExtra(getActivity());
    if (deliveryData == null) {
      deliveryData = new DeliveryData();
    }
    pendingDeliveryData = new DeliveryData();
  }

  protected void initData() {
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Unbinding here, and not when the view is destroyed, matches rootView being kept and reused.
    if (unbinder != null) unbinder.unbind();
    if (presenter != null) presenter.detachView();
    if (loadingDialog != null) loadingDialog.dismiss();
    loadingDialog = null;
    deliveryData = null;
  }

  @Override public void gotoLogin(boolean isGotoMain) {
    // Needs activity, which initView sets; before the first onCreateView it is null.
    activity.gotoLogin(isGotoMain);
  }

  @Override public void showFloatingToast(String msg) {
    activity.showFloatingToast(msg);
  }

  @LayoutRes protected abstract int getLayoutId();

  /**
   * 当Fragment隐藏状态改变时会被回调
   * @param hidden hidden为true表示隐藏，false表示显示
   */
  @Override public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    VdsAgent.onFragmentHiddenChanged(this, hidden);
  }

  @Override public void onPause() {
    super.onPause();
    VdsAgent.onFragmentPause(this);
  }

  @Override public void onResume() {
    super.onResume();
    VdsAgent.onFragmentResume(this);
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
  }

  @Override public void showProgress() {
    if (loadingDialog == null) {
      // Uses getContext(), so the fragment must be attached to an activity.
      loadingDialog = new LoadingDialog(getContext());
    }
    loadingDialog.show();
  }

  private LoadingDialog loadingDialog;

  @Override public void hideProgress() {
    if (loadingDialog != null && loadingDialog.dialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }

  @Override public String signParams(Map<String,String> params) {
    // Works like BaseActivity.signParams: the caller's map gains the common params and is then
    // signed with the session token.
    params.putAll(CFApplication.getCommonParams());
    return ParamEncoder.buildSignedParams(params, AccountSession.getInstance(getActivity()).getUserInfo().getUserToken());
  }

  /**
   * The session is looked up through getActivity(), so these calls need the fragment attached.
   */
  @Override public String getToken() {
    return AccountSession.getInstance(getActivity()).getUserInfo().getUserToken();
  }

  @Override public String getUid() {
    return AccountSession.getInstance(getActivity()).getUserInfo().getUid();
  }

  @Override public void showToast(String message) {
    showFloatingToast(message);
  }
}
