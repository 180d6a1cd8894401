/*
 * Click listener for one bill row: create captures the adapter and the row's BillInfo. onClick
 * passes the click to VdsAgent.onClick first, then calls the adapter's onItemClick with that
 * record, which reaches the fragment's ResultCallback.
 */
package com.briletro.jrgc.cfinance.views.fragment.main.bill;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.briletro.jrgc.cfinance.data.remote.model.response.BillInfo;

final class BillChildClickListener implements View.OnClickListener {
  private final BillChildAdapter adapter;

  private final BillInfo info;

  private BillChildClickListener(BillChildAdapter adapter, BillInfo info) {
    this.adapter = adapter;
    this.info = info;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this,view);adapter.onItemClick(info, view);
  }

  public static View.OnClickListener create(BillChildAdapter adapter, BillInfo info) {
    return new BillChildClickListener(adapter, info);
  }
}
