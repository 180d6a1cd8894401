/*
 * Click listener for a repay button: create captures the adapter and that row's BillInfo. onClick
 * reports the click to VdsAgent.onClick, then calls the adapter's onRepayClick with the captured
 * record, which chooses between the repay screen and the callback.
 */
package com.briletro.jrgc.cfinance.views.fragment.main.bill;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.briletro.jrgc.cfinance.data.remote.model.response.BillInfo;

final class RepaymentClickListener implements View.OnClickListener {
  private final BillRepaymentChildAdapter adapter;

  private final BillInfo info;

  private RepaymentClickListener(BillRepaymentChildAdapter adapter, BillInfo info) {
    this.adapter = adapter;
    this.info = info;
  }

  @Override
  @Instrumented
public void onClick(View view) {
    VdsAgent.onClick(this,view);adapter.onRepayClick(info, view);
  }

  public static View.OnClickListener create(BillRepaymentChildAdapter adapter, BillInfo info) {
    return new RepaymentClickListener(adapter, info);
  }
}
