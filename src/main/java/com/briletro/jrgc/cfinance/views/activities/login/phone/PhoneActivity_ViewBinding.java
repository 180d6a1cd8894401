/*
 * Connects PhoneActivity's fields and click handlers to the views in its layout. The constructor
 * looks each id up in the source view and assigns it to the matching field, and for three of the
 * views it attaches a debouncing listener that calls clearPhone, onClick or clickWeChat. unbind
 * reverses this by nulling every field and detaching those three listeners, so that once it is
 * called the binding no longer holds the activity's views or handlers.
 */
package com.briletro.jrgc.cfinance.views.activities.login.phone;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.views.base.BaseActivity_ViewBinding;

public class PhoneActivity_ViewBinding<T extends PhoneActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * target's fields are already null.
   */
  private View eyeView;

  private View loginButtonView;

  private View wechatLayoutView;

  @UiThread
  public PhoneActivity_ViewBinding(T target, View source) {
    super(target, source);

    View view;
    // Each lookup throws if the id is missing or has the wrong type, and the quoted description
    // names the field in that error.
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", LinearLayout.class);
    target.mLoginBtnGoBack = Utils.findRequiredViewAsType(source, R.id.login_btn_go_back, "field 'mLoginBtnGoBack'", LinearLayout.class);
    target.mLoginTitleTxt = Utils.findRequiredViewAsType(source, R.id.login_title_txt, "field 'mLoginTitleTxt'", TextView.class);
    target.mLoginImgHead = Utils.findRequiredViewAsType(source, R.id.login_img_head, "field 'mLoginImgHead'", ImageView.class);
    target.mLoginWelcomeTxt = Utils.findRequiredViewAsType(source, R.id.login_welcome_txt, "field 'mLoginWelcomeTxt'", TextView.class);
    target.mLoginEditText = Utils.findRequiredViewAsType(source, R.id.login_edit_text, "field 'mLoginEditText'", EditText.class);
    // A view with a handler is found once, then cast for the field and reused for the listener, so
    // it is not looked up twice.
    view = Utils.findRequiredView(source, R.id.login_img_eye, "field 'mLoginImgEye' and method 'clearPhone'");
    target.mLoginImgEye = Utils.castView(view, R.id.login_img_eye, "field 'mLoginImgEye'", ImageView.class);
    eyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn' and method 'onClick'");
    target.mLoginBtn = Utils.castView(view, R.id.login_btn, "field 'mLoginBtn'", Button.class);
    loginButtonView = view;
    // Debouncing drops rapid repeat taps; without it a double tap could call onClick twice and
    // send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mLoginForgetBtn = Utils.findRequiredViewAsType(source, R.id.login_forget_btn, "field 'mLoginForgetBtn'", TextView.class);
    target.loginEditLayout = Utils.findRequiredViewAsType(source, R.id.login_edit_layout, "field 'loginEditLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.login_wechat_layout, "field 'login_wechat_layout' and method 'clickWeChat'");
    target.login_wechat_layout = Utils.castView(view, R.id.login_wechat_layout, "field 'login_wechat_layout'", LinearLayout.class);
    wechatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWeChat();
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind() runs, so the fields below are cleared on the
    // activity whatever the base class does with its own reference.
    T target = this.target;
    super.unbind();

    target.llBar = null;
    target.mLoginBtnGoBack = null;
    target.mLoginTitleTxt = null;
    target.mLoginImgHead = null;
    target.mLoginWelcomeTxt = null;
    target.mLoginEditText = null;
    target.mLoginImgEye = null;
    target.mLoginBtn = null;
    target.mLoginForgetBtn = null;
    target.loginEditLayout = null;
    target.login_wechat_layout = null;

    // Removing the listeners stops a late tap from calling into an unbound activity.
    eyeView.setOnClickListener(null);
    eyeView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    wechatLayoutView.setOnClickListener(null);
    wechatLayoutView = null;
  }
}
