/*
 * Forwards every focus change of the holder name field to
 * BindBankCardActivity.onUserNameFocusChanged, which acts only on focus loss; create returns it as
 * the plain interface type.
 */
package com.briletro.jrgc.cfinance.views.activities.bank.bind;

import android.view.View;

final class UserNameFocusListener implements View.OnFocusChangeListener {
  private final BindBankCardActivity activity;

  private UserNameFocusListener(BindBankCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View view, boolean focus) {
    activity.onUserNameFocusChanged(view, focus);
  }

  public static View.OnFocusChangeListener create(BindBankCardActivity activity) {
    return new UserNameFocusListener(activity);
  }
}
