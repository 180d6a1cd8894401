/*
 * Binds BindBankCardActivity's fields to views in its layout and routes four clickable views to
 * the activity's onClick. Each click view is kept in a private field so unbind can remove its
 * listener. unbind then nulls the activity's fields after the base unbind, so neither side keeps
 * views.
 */
package com.briletro.jrgc.cfinance.views.activities.bank.bind;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.views.base.BaseActivity_ViewBinding;

public class BindBankCardActivity_ViewBinding<T extends BindBankCardActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public BindBankCardActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Reused for each click target in turn.
    View view;
    // Each required lookup throws if the id is missing or the view has another type, so the layout
    // and these fields must stay in step.
    target.mBindUserNameEdit = Utils.findRequiredViewAsType(source, R.id.bind_user_name_edit, "field 'mBindUserNameEdit'", EditText.class);
    target.mBindUserIdcardEdit = Utils.findRequiredViewAsType(source, R.id.bind_user_idcard_edit, "field 'mBindUserIdcardEdit'", EditText.class);
    target.mBindBankNumEdit = Utils.findRequiredViewAsType(source, R.id.bind_bank_num_edit, "field 'mBindBankNumEdit'", EditText.class);
    target.mBindBankImg = Utils.findRequiredViewAsType(source, R.id.bind_bank_img, "field 'mBindBankImg'", ImageView.class);
    target.mBindBankName = Utils.findRequiredViewAsType(source, R.id.bind_bank_name, "field 'mBindBankName'", TextView.class);
    target.mBindBankMobile = Utils.findRequiredViewAsType(source, R.id.bind_bank_mobile, "field 'mBindBankMobile'", EditText.class);
    // The agreement image is both a bound field and a click target, so it is looked up once and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.bind_select_agreement_img, "field 'mBindSelectAgreementImg' and method 'onClick'");
    target.mBindSelectAgreementImg = Utils.castView(view, R.id.bind_select_agreement_img, "field 'mBindSelectAgreementImg'", ImageView.class);
    agreementImageView = view;
    // The debouncing listener drops a click that arrives before its reset runs, so a fast double
    // tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two layouts are used in initData to hide the name and ID sections for type 5.
    target.mBindBankNameLayout = Utils.findRequiredViewAsType(source, R.id.bind_bank__name_layout, "field 'mBindBankNameLayout'", LinearLayout.class);
    target.mBindBankIdCardLayout = Utils.findRequiredViewAsType(source, R.id.bind_bank__id_card_layout, "field 'mBindBankIdCardLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bind_bank_support_layout, "method 'onClick'");
    supportLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_bank_next_step_btn, "method 'onClick'");
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_agreement_txt, "method 'onClick'");
    agreementTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is captured before the base unbind so its fields can still be cleared after it.
    T target = this.target;
    super.unbind();

    target.mBindUserNameEdit = null;
    target.mBindUserIdcardEdit = null;
    target.mBindBankNumEdit = null;
    target.mBindBankImg = null;
    target.mBindBankName = null;
    target.mBindBankMobile = null;
    target.mBindSelectAgreementImg = null;
    target.mBindBankNameLayout = null;
    target.mBindBankIdCardLayout = null;

    // Removing each listener drops its reference to the activity.
    agreementImageView.setOnClickListener(null);
    agreementImageView = null;
    supportLayoutView.setOnClickListener(null);
    supportLayoutView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    agreementTextView.setOnClickListener(null);
    agreementTextView = null;
  }

  private View agreementImageView;

  private View supportLayoutView;

  private View nextStepView;

  private View agreementTextView;
}
