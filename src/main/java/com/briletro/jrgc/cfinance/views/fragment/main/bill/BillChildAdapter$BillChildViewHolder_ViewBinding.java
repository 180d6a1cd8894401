/*
 * Binds the six views of a bill list row onto the fields of BillChildAdapter.BillChildViewHolder,
 * and clears them again. The constructor runs from the holder's ButterKnife.bind call and finds
 * each view in the inflated row by its id. unbind sets every field and the stored target to null,
 * so each binding can be unbound only once.
 */
package com.briletro.jrgc.cfinance.views.fragment.main.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briletro.jrgc.cfinance.R;

public class BillChildAdapter$BillChildViewHolder_ViewBinding<T extends BillChildAdapter.BillChildViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BillChildAdapter$BillChildViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field if the row layout lacks the
    // id or holds a different view type.
    target.productImg = Utils.findRequiredViewAsType(source, R.id.bill_child_item_img, "field 'productImg'", ImageView.class);
    target.loanMoneyNum = Utils.findRequiredViewAsType(source, R.id.bill_child_item_loan_money, "field 'loanMoneyNum'", TextView.class);
    target.loanLimitTime = Utils.findRequiredViewAsType(source, R.id.bill_child_item_loan_limit_time, "field 'loanLimitTime'", TextView.class);
    target.loanType = Utils.findRequiredViewAsType(source, R.id.bill_child_item_loan_type, "field 'loanType'", TextView.class);
    target.loanTime = Utils.findRequiredViewAsType(source, R.id.bill_child_item_loan_time, "field 'loanTime'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productImg = null;
    target.loanMoneyNum = null;
    target.loanLimitTime = null;
    target.loanType = null;
    target.loanTime = null;
    target.line = null;

    this.target = null;
  }
}
