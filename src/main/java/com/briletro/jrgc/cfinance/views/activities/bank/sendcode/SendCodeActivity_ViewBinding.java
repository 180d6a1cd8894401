/*
 * Connects SendCodeActivity's fields and clicks to its layout in ButterKnife's binding style. The
 * constructor looks up each required view by id, casts it, and stores it in the target's fields,
 * then wires both buttons to target.onClick through DebouncingOnClickListener. unbind reverses all
 * of this.
 */
package com.briletro.jrgc.cfinance.views.activities.bank.sendcode;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.views.base.BaseActivity_ViewBinding;

public class SendCodeActivity_ViewBinding<T extends SendCodeActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The two button views are kept here so unbind can remove their listeners after the target's
   * fields have been cleared.
   */
  private View btnGetView;
  private View btnSureView;

  @UiThread
  public SendCodeActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.mSendCodeTxt = Utils.findRequiredViewAsType(source, R.id.send_code_txt, "field 'mSendCodeTxt'", TextView.class);
    target.mSendCodeBtnEdit = Utils.findRequiredViewAsType(source, R.id.send_code_edit, "field 'mSendCodeBtnEdit'", EditText.class);
    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.send_code_btn_get, "field 'mSendCodeBtnGet' and method 'onClick'");
    target.mSendCodeBtnGet = Utils.castView(view, R.id.send_code_btn_get, "field 'mSendCodeBtnGet'", TextView.class);
    btnGetView = view;
    // DebouncingOnClickListener ignores repeat clicks that come in before the next frame, so a
    // quick double tap sends only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_code_btn_sure, "field 'mSendCodeBtnSure' and method 'onClick'");
    target.mSendCodeBtnSure = Utils.castView(view, R.id.send_code_btn_sure, "field 'mSendCodeBtnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTipText = Utils.findRequiredViewAsType(source, R.id.send_code_tip_text, "field 'mTipText'", TextView.class);
  }

  @Override public void unbind() {
    // The target is captured before super.unbind, so its fields can still be cleared afterwards.
    T target = this.target;
    super.unbind();

    target.mSendCodeTxt = null;
    target.mSendCodeBtnEdit = null;
    target.mSendCodeBtnGet = null;
    target.mSendCodeBtnSure = null;
    target.mTipText = null;

    // Listeners are removed so the views no longer reference the activity once it is unbound.
    btnGetView.setOnClickListener(null);
    btnGetView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
