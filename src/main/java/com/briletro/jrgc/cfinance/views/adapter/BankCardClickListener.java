/*
 * Click listener bound to one bank card row: create wraps the adapter and that row's UserBankInfo,
 * and each click first reports to VdsAgent.onClick, then hands the card and the clicked view to
 * adapter.onCardClick.
 */
package com.briletro.jrgc.cfinance.views.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.briletro.jrgc.cfinance.data.remote.model.response.UserBankInfo;

final class BankCardClickListener implements View.OnClickListener {
  private final SelectCardAdapter adapter;
  private final UserBankInfo bankInfo;

  /**
   * Private, so instances come only from create.
   */
  private BankCardClickListener(SelectCardAdapter adapter, UserBankInfo bankInfo) {
    this.adapter = adapter;
    this.bankInfo = bankInfo;
  }

  public static View.OnClickListener create(SelectCardAdapter adapter, UserBankInfo bankInfo) {
    return new BankCardClickListener(adapter, bankInfo);
  }

  @Override @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    adapter.onCardClick(bankInfo, v);
  }
}
