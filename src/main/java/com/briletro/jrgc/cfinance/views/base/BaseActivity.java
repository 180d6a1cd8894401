/*
 * Base for activities that runs a fixed start-up sequence and implements the BaseView callbacks
 * that presenters call. onCreate sets the layout, binds views, sets up the toolbar, creates and
 * attaches the presenter and registers with AppManager. It then calls initData and initViews,
 * which subclasses override in that order. onDestroy detaches the presenter, unbinds, dismisses
 * the loading dialog and unregisters. Token, uid and request signing read from AccountSession, and
 * toasts go through a floating overlay.
 */
package com.briletro.jrgc.cfinance.views.base;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.briletro.jrgc.cfinance.Constants;
import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.application.CFApplication;
import com.briletro.jrgc.cfinance.auth.AccountSession;
import com.briletro.jrgc.cfinance.data.remote.model.response.base.DeliveryData;
import com.briletro.jrgc.cfinance.utils.AppManager;
import com.briletro.jrgc.cfinance.utils.Navigator;
import com.briletro.jrgc.cfinance.utils.ParamEncoder;
import com.briletro.jrgc.cfinance.utils.PrefManager;
import com.briletro.jrgc.cfinance.views.widgets.FloatingToast;
import com.briletro.jrgc.cfinance.views.widgets.LoadingDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity
    implements BaseView {

  /**
   * Null when createPresenter returns null; attached in onCreate and detached in onDestroy.
   */
  public T presenter;
  /**
   * Optional: layouts without these ids leave the fields null, which is why every use checks for
   * null.
   */
  @Nullable @BindView(R.id.toolbar) protected Toolbar toolbar;
  @Nullable @BindView(R.id.toolbar_title) TextView customTitle;
  protected final String className = getClass().getName();
  public Unbinder unbinder;
  protected PrefManager preferenceHelper;
  /**
   * The extra this activity was started with, or an empty DeliveryData when there is none;
   * onDestroy sets it back to null.
   */
  protected DeliveryData deliveryData;
  /**
   * Fresh object for data this activity passes to the next screen, as gotoLogin does.
   */
  protected DeliveryData pendingDeliveryData;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The content view must exist before ButterKnife.bind looks up views in it, and setupToolbar
    // needs the bound toolbar.
    setContentView(getLayoutId());
    unbinder = ButterKnife.bind(this);
    setupToolbar();
    presenter = createPresenter();

    if (presenter != null) {
      presenter.attachView(this);
    }

    preferenceHelper = PrefManager.getInstance(getApplicationContext());
    AppManager.getInstance().addActivity(this);
    // initData runs before initViews so that views can be set up from deliveryData and other
    // loaded state.
    initData();
    initViews();
  }


  public abstract int getLayoutId();

  public abstract T createPresenter();


  public void initViews() {

  }

  protected void setupToolbar() {
    if (toolbar != null) {
      setSupportActionBar(toolbar);
    }
  }

  protected void setTitle(String title) {
    if (customTitle != null) {
      customTitle.setText(title);
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      presenter.detachView();
    }
    if (unbinder != null) {
      unbinder.unbind();
    }

    if (loadingDialog != null) loadingDialog.dismiss();
    loadingDialog = null;
    deliveryData = null;

    // Pairs with addActivity in onCreate.
    AppManager.getInstance().finishActivity(this);
  }

  /**
   * Shows the shared LoadingDialog, creating it on first use; hideProgress dismisses it if it is
   * showing.
   */
  @Override public void showProgress() {
    if (loadingDialog == null) {
      loadingDialog = new LoadingDialog(this);
    }
    loadingDialog.show();
  }

  /**
   * Created lazily by showProgress and then reused, so each activity has one dialog.
   */
  private LoadingDialog loadingDialog;

  @Override public void hideProgress() {
    if (loadingDialog != null && loadingDialog.dialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }

  public void initData() {
    // Navigator.getExtra may yield null, which is replaced so that subclasses can read fields
    // without a null check.
    deliveryData = (DeliveryData) Navigator.getExtra(this);
    if (deliveryData == null) {
      deliveryData = new DeliveryData();
    }
    pendingDeliveryData = new DeliveryData();
  }

  @Override public void showFloatingToast(String msg) {
    // From API 23 the overlay toast needs draw-over-apps permission, and without it the message is
    // dropped; older versions always show it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (Settings.canDrawOverlays(this)) {
        FloatingToast floatingToast = new FloatingToast(BaseActivity.this, msg);
        floatingToast.show();
      }
    } else {
      FloatingToast floatingToast = new FloatingToast(BaseActivity.this, msg);
      floatingToast.show();
    }
  }

  @Override public void gotoLogin(boolean isGotoMain) {
    // The session is cleared before navigating, and with isGotoMain true the next screen also gets
    // main page index 0.
    AccountSession.getInstance(this).logout();
    pendingDeliveryData.isGoToMain = isGotoMain;
    if (isGotoMain) {
      pendingDeliveryData.main_page_index = 0;
    }
    Navigator.gotoPhoneResult(this, pendingDeliveryData);
  }

  /**
   * 根据Android版本 自动添加透明状态栏
   */
  public void adjustStatusBarHeight(LinearLayout topBar) {
    // Below KitKat nothing changes and topBar keeps its visibility. topBar must sit in a
    // LinearLayout, or the LayoutParams cast throws.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      // 设置透明状态栏,这样才能让 ContentView 向上
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
      topBar.setVisibility(View.VISIBLE);
      int statusBarHeight = getStatusBarHeight();
      LinearLayout.LayoutParams lp =
          (LinearLayout.LayoutParams) topBar.getLayoutParams();
      // When getStatusBarHeight returns 0, the bar collapses to zero height.
      lp.height = statusBarHeight;
      topBar.setLayoutParams(lp);
    }
  }

  /**
   * 为view设置与状态栏等高的顶部内边距，以防止内容上移至状态栏
   */
  protected void setStatusBarPadding(View statusBarView) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      // 设置透明状态栏,这样才能让 ContentView 向上
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

      // Left, right and bottom padding are reset to 0 rather than kept.
      statusBarView.setPadding(0, getStatusBarHeight(), 0, 0);
    }
  }

  private int getStatusBarHeight() {
    int statusBarHeight = 0;
    try{
      // Reads the platform's internal status_bar_height resource id by reflection; any failure is
      // printed and the height stays 0.
      Class<?> cls = Class.forName("com.android.internal.R$dimen");
      Object object = cls.newInstance();
      Field field = cls.getField("status_bar_height");
      int resourceId = Integer.parseInt(field.get(object).toString());
      statusBarHeight = getResources().getDimensionPixelSize(resourceId);
    }catch (Exception e){
      e.printStackTrace();
    }
    return statusBarHeight;
  }

  /**
   * 获得焦点
   */
  protected void focusEditText(EditText et) {
    et.setFocusable(true);
    et.setFocusableInTouchMode(true);
    et.requestFocus();
    // Puts the cursor after the existing text.
    et.setSelection(et.getText().length());
  }

  @Override public String signParams(Map<String,String> params) {
    // Changes the caller's map: the common params are added and replace keys of the same name
    // before the map is signed with the user token.
    params.putAll(CFApplication.getCommonParams());
    return ParamEncoder.buildSignedParams(params, AccountSession.getInstance(this).getUserInfo().getUserToken());
  }

  @Override public String getToken() {
    return AccountSession.getInstance(this).getUserInfo().getUserToken();
  }

  @Override public String getUid() {
    return AccountSession.getInstance(this).getUserInfo().getUid();
  }

  @Override public void showToast(String message) {
    showFloatingToast(message);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 10001 with OK removes this activity through AppManager and returns OK to its caller. 10003
    // with OK calls Constants.setAllReady.
    if (requestCode == 10001 && resultCode == RESULT_OK) {
      setResult(RESULT_OK);
      AppManager.getInstance().finishActivity(this);
    } else if (requestCode == 10003 && resultCode == RESULT_OK) {
      Constants.setAllReady();
    }
  }

  @Override protected void onResume() {
    super.onResume();
  }

  public boolean isAppInForeground() {
    ActivityManager manager =
        (ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE);
    String packageName = getApplicationContext().getPackageName();
    // A null list from the system gives false. Only a process named exactly like the package
    // counts, so the app's other processes are ignored.
    List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos =
        manager.getRunningAppProcesses();
    if (runningAppProcessInfos != null) {
      for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcessInfos) {
        if (appProcess.processName.equals(packageName)
            && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
          return true;
        }
      }
    }
    return false;
  }

}
