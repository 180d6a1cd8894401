/*
 * Binds a repayment record row's three text views and its divider onto a BillPayedRecordHolder,
 * and nulls them again on unbind. The holder's constructor reaches this class through
 * ButterKnife.bind. The stored target doubles as a flag that tells whether the binding is still
 * live.
 */
package com.briletro.jrgc.cfinance.views.activities.userbill.billdetail.billrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briletro.jrgc.cfinance.R;

public class BillPayedRecordAdapter$BillPayedRecordHolder_ViewBinding<T extends BillPayedRecordAdapter.BillPayedRecordHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BillPayedRecordAdapter$BillPayedRecordHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong class throws here rather
    // than leaving a null field for onBindViewHolder.
    target.payedMoney = Utils.findRequiredViewAsType(source, R.id.payed_record_item_money, "field 'payedMoney'", TextView.class);
    target.payedTime = Utils.findRequiredViewAsType(source, R.id.payed_record_item_time, "field 'payedTime'", TextView.class);
    target.payedBankCard = Utils.findRequiredViewAsType(source, R.id.payed_record_item_card, "field 'payedBankCard'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.payed_record_item_line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.payedMoney = null;
    target.payedTime = null;
    target.payedBankCard = null;
    target.line = null;

    // Clearing target last is what lets a repeated unbind call detect the repeat.
    this.target = null;
  }
}
