/*
 * Forwards every focus change of the card number field to
 * BindBankCardActivity.onBankNumFocusChanged, which acts only on focus loss; create returns it as
 * the plain interface type.
 */
package com.briletro.jrgc.cfinance.views.activities.bank.bind;

import android.view.View;

final class BankNumFocusListener implements View.OnFocusChangeListener {
  private final BindBankCardActivity activity;

  private BankNumFocusListener(BindBankCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View view, boolean focus) {
    activity.onBankNumFocusChanged(view, focus);
  }

  public static View.OnFocusChangeListener create(BindBankCardActivity activity) {
    return new BankNumFocusListener(activity);
  }
}
