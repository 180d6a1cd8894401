/*
 * Binds the seven views of a repaying bill row onto the fields of
 * BillRepaymentChildAdapter.BillChildViewHolder, and releases them. The constructor is called from
 * the holder's ButterKnife.bind and finds each view in the row by its id. unbind sets every field
 * and the stored target to null, so the holder no longer references the row's views.
 */
package com.briletro.jrgc.cfinance.views.fragment.main.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briletro.jrgc.cfinance.R;

public class BillRepaymentChildAdapter$BillChildViewHolder_ViewBinding<T extends BillRepaymentChildAdapter.BillChildViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BillRepaymentChildAdapter$BillChildViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.productName = Utils.findRequiredViewAsType(source, R.id.bill_child_repaying_item_product_name, "field 'productName'", TextView.class);
    target.loanMoneyNum = Utils.findRequiredViewAsType(source, R.id.bill_child_repaying_item_repay_money, "field 'loanMoneyNum'", TextView.class);
    target.loanLimitTime = Utils.findRequiredViewAsType(source, R.id.bill_child_repaying_item_limit_txt, "field 'loanLimitTime'", TextView.class);
    // btnRepay is bound as a TextView; the adapter attaches the repay click listener to it.
    target.btnRepay = Utils.findRequiredViewAsType(source, R.id.bill_child_repaying_item_btn_repay, "field 'btnRepay'", TextView.class);
    target.loanTime = Utils.findRequiredViewAsType(source, R.id.bill_child_repaying_item_loan_time_txt, "field 'loanTime'", TextView.class);
    // A missing or mistyped view makes the lookup throw an exception that names the field.
    target.overdue = Utils.findRequiredViewAsType(source, R.id.bill_child_repaying_item_overdue_txt, "field 'overdue'", TextView.class);
    target.repaymentTime = Utils.findRequiredViewAsType(source, R.id.bill_child_repaying_item_repayment_time_txt, "field 'repaymentTime'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productName = null;
    target.loanMoneyNum = null;
    target.loanLimitTime = null;
    target.btnRepay = null;
    target.loanTime = null;
    target.overdue = null;
    target.repaymentTime = null;

    this.target = null;
  }
}
