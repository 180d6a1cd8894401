/*
 * Connects CustomDialogFragment to its inflated layout: the constructor looks up each view by id
 * in source and stores it in the matching field of target, and unbind undoes every one of those
 * steps. Every lookup is required, so a layout missing an id, or holding a view of another type,
 * fails at once with the field name in the message. The send and close buttons also get click
 * listeners that forward to target.onClick, and those two views are kept so unbind can remove the
 * listeners.
 */
package com.briletro.jrgc.cfinance.views.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletro.jrgc.cfinance.R;

/**
 * Holds target until unbind; the type parameter lets subclasses of the dialog reuse this binding.
 */
public class CustomDialogFragment_ViewBinding<T extends CustomDialogFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can clear this view's listener.
   */
  private View viewDialogSendBtn;

  private View viewDialogBtnClose;

  /**
   * Runs on the UI thread, once per inflated layout.
   */
  @UiThread
  public CustomDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mAlertTitle = Utils.findRequiredViewAsType(source, R.id.alert_title, "field 'mAlertTitle'", TextView.class);
    target.mAlertMessage = Utils.findRequiredViewAsType(source, R.id.alert_message, "field 'mAlertMessage'", TextView.class);
    target.mAlertMessage2 = Utils.findRequiredViewAsType(source, R.id.alert_message2, "field 'mAlertMessage2'", TextView.class);
    target.mBtnNegative = Utils.findRequiredViewAsType(source, R.id.btn_negative, "field 'mBtnNegative'", Button.class);
    target.mButtonSpace = Utils.findRequiredView(source, R.id.button_space, "field 'mButtonSpace'");
    target.mBtnPositive = Utils.findRequiredViewAsType(source, R.id.btn_positive, "field 'mBtnPositive'", Button.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.update_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mLayoutCheckBox = Utils.findRequiredViewAsType(source, R.id.alert_checkbox_layout, "field 'mLayoutCheckBox'", LinearLayout.class);
    target.mBtnCheckBox = Utils.findRequiredViewAsType(source, R.id.alert_checkbox_btn, "field 'mBtnCheckBox'", CheckBox.class);
    target.mTxtCheckBox = Utils.findRequiredViewAsType(source, R.id.alert_checkbox_text, "field 'mTxtCheckBox'", TextView.class);
    target.mEditLayout = Utils.findRequiredView(source, R.id.dialog_edit_layout, "field 'mEditLayout'");
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.dialog_edit, "field 'mEditText'", EditText.class);
    // The view is looked up and cast in two steps because the same View is also kept for the click
    // listener; the description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.dialog_send_btn, "field 'mSendBtn' and method 'onClick'");
    target.mSendBtn = Utils.castView(view, R.id.dialog_send_btn, "field 'mSendBtn'", TextView.class);
    viewDialogSendBtn = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a double tap
    // does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAlertMessageMore = Utils.findRequiredViewAsType(source, R.id.alert_message_more, "field 'mAlertMessageMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_btn_close, "field 'mBtnClose' and method 'onClick'");
    target.mBtnClose = Utils.castView(view, R.id.dialog_btn_close, "field 'mBtnClose'", LinearLayout.class);
    viewDialogBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.alertButtonLayout = Utils.findRequiredViewAsType(source, R.id.alert_button_layout, "field 'alertButtonLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to the views, so the layout can be freed
    // while the fragment lives on.
    target.mAlertTitle = null;
    target.mAlertMessage = null;
    target.mAlertMessage2 = null;
    target.mBtnNegative = null;
    target.mButtonSpace = null;
    target.mBtnPositive = null;
    target.mProgressBar = null;
    target.mLayoutCheckBox = null;
    target.mBtnCheckBox = null;
    target.mTxtCheckBox = null;
    target.mEditLayout = null;
    target.mEditText = null;
    target.mSendBtn = null;
    target.mAlertMessageMore = null;
    target.mBtnClose = null;
    target.alertButtonLayout = null;

    // The listeners are removed so the views no longer reach the target through the anonymous
    // classes.
    viewDialogSendBtn.setOnClickListener(null);
    viewDialogSendBtn = null;
    viewDialogBtnClose.setOnClickListener(null);
    viewDialogBtnClose = null;

    this.target = null;
  }
}
