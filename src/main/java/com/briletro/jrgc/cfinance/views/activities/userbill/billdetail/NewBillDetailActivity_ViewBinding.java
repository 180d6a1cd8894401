/*
 * Connects NewBillDetailActivity's view fields to the views found by id and type in the source
 * view, and sends jump-button clicks to onViewClicked through a debouncing listener. unbind clears
 * those fields after the base unbind and detaches the listener.
 */
package com.briletro.jrgc.cfinance.views.activities.userbill.billdetail;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.views.base.BaseActivity_ViewBinding;

public class NewBillDetailActivity_ViewBinding<T extends NewBillDetailActivity> extends BaseActivity_ViewBinding<T> {
  private View jumpBtnView;

  @UiThread
  public NewBillDetailActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.orderDetailProductLogo = Utils.findRequiredViewAsType(source, R.id.product_logo, "field 'orderDetailProductLogo'", ImageView.class);
    target.orderDetailProductName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'orderDetailProductName'", TextView.class);
    target.orderDetailLoanAmount = Utils.findRequiredViewAsType(source, R.id.order_detail_loan_amount, "field 'orderDetailLoanAmount'", TextView.class);
    target.orderDetailLoanLimitTime = Utils.findRequiredViewAsType(source, R.id.order_detail_limit_time_txt, "field 'orderDetailLoanLimitTime'", TextView.class);
    target.orderDetailDueTime = Utils.findRequiredViewAsType(source, R.id.order_detail_due_time, "field 'orderDetailDueTime'", TextView.class);
    View view;
    // The button is found once as a View, so the same object is cast for mJumpBtn, kept in
    // jumpBtnView, and given the listener.
    view = Utils.findRequiredView(source, R.id.bottom_layout_jump_btn, "field 'mJumpBtn' and method 'onViewClicked'");
    target.mJumpBtn = Utils.castView(view, R.id.bottom_layout_jump_btn, "field 'mJumpBtn'",Button.class);
    jumpBtnView = view;
    // The clicked view is not passed on, because onViewClicked takes no parameters; the debouncing
    // listener drops repeat clicks in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Held in a local so the fields can still be cleared after super.unbind() runs.
    T target =  this.target;

    super.unbind();

    target.orderDetailProductLogo = null;
    target.orderDetailProductName = null;
    target.orderDetailLoanAmount = null;
    target.orderDetailLoanLimitTime = null;
    target.orderDetailDueTime = null;
    target.mJumpBtn = null;
    // Detaching the listener releases the anonymous class's reference to the activity.
    jumpBtnView.setOnClickListener(null);
    jumpBtnView = null;

  }
}
