/*
 * Connects the activity's fields and click handling to its layout. The constructor looks up nine
 * required views and assigns them to the activity, then attaches debouncing listeners to four
 * views, each of which calls the activity's single onclick method. unbind later clears those
 * activity fields, removes the four listeners and drops the saved views, so the layout no longer
 * points back at the activity.
 */
package com.briletro.jrgc.cfinance.views.activities.borrow.confirm;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.views.base.BaseActivity_ViewBinding;

public class BorrowAffirmActivity_ViewBinding<T extends BorrowAffirmActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The four click targets are kept so that unbind can remove their listeners.
   */
  private View viewOverdueExplain;

  private View viewPoundageLayout;

  private View viewConsentLayout;

  private View viewConfirm;

  @UiThread
  public BorrowAffirmActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mToTheAccountMoney = Utils.findRequiredViewAsType(source, R.id.layout_head_first_num, "field 'mToTheAccountMoney'", TextView.class);
    target.mFirstText = Utils.findRequiredViewAsType(source, R.id.layout_head_first_tip, "field 'mFirstText'", TextView.class);
    target.mShouldRepayMoney = Utils.findRequiredViewAsType(source, R.id.layout_head_second_num, "field 'mShouldRepayMoney'", TextView.class);
    target.mSecondText = Utils.findRequiredViewAsType(source, R.id.layout_head_second_tip, "field 'mSecondText'", TextView.class);
    target.mShouldRepayDate = Utils.findRequiredViewAsType(source, R.id.layout_head_three_num, "field 'mShouldRepayDate'", TextView.class);
    target.mThreeText = Utils.findRequiredViewAsType(source, R.id.layout_head_three_tip, "field 'mThreeText'", TextView.class);
    target.mPoundage = Utils.findRequiredViewAsType(source, R.id.poundage, "field 'mPoundage'", TextView.class);
    target.protocol = Utils.findRequiredViewAsType(source, R.id.protocol, "field 'protocol'", TextView.class);
    target.mConsentImage = Utils.findRequiredViewAsType(source, R.id.consent_image, "field 'mConsentImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onclick'");
    viewConfirm = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's posted
    // re-enable has run, which limits double taps on confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.poundage_layout, "method 'onclick'");
    viewPoundageLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.overdue_explain, "method 'onclick'");
    viewOverdueExplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.consent_layout, "method 'onclick'");
    viewConsentLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    // Nulls every bound field so the activity no longer refers to the views.
    target.mToTheAccountMoney = null;
    target.mFirstText = null;
    target.mShouldRepayMoney = null;
    target.mSecondText = null;
    target.mShouldRepayDate = null;
    target.mThreeText = null;
    target.mPoundage = null;
    target.protocol = null;
    target.mConsentImage = null;

    // Each listener is removed before its view reference is dropped, so the views stop referring
    // to the activity through the listener.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewPoundageLayout.setOnClickListener(null);
    viewPoundageLayout = null;
    viewOverdueExplain.setOnClickListener(null);
    viewOverdueExplain = null;
    viewConsentLayout.setOnClickListener(null);
    viewConsentLayout = null;
  }
}
