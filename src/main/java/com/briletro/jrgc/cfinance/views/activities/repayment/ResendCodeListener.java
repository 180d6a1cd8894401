package com.briletro.jrgc.cfinance.views.activities.repayment;

import com.briletro.jrgc.cfinance.views.widgets.CustomDialogFragment;

/**
 * Routes the dialog's send-code click to RePayActivity.onResendCode, passing along the fragment
 * that fired it.
 */
final class ResendCodeListener implements CustomDialogFragment.OnSendClickListener {
  private final RePayActivity activity;

  private ResendCodeListener(final RePayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSend(final CustomDialogFragment fragment) {
    activity.onResendCode(fragment);
  }

  public static CustomDialogFragment.OnSendClickListener create(final RePayActivity activity) {
    return new ResendCodeListener(activity);
  }
}
