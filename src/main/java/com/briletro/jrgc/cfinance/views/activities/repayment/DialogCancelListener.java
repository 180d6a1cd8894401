package com.briletro.jrgc.cfinance.views.activities.repayment;

import com.briletro.jrgc.cfinance.views.widgets.CustomDialogFragment;

/**
 * Routes this dialog action to RePayActivity.onSmsCancel, passing along the fragment that fired
 * it.
 */
final class DialogCancelListener implements CustomDialogFragment.OnSendClickListener {
  private final RePayActivity activity;

  private DialogCancelListener(final RePayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSend(final CustomDialogFragment fragment) {
    activity.onSmsCancel(fragment);
  }

  public static CustomDialogFragment.OnSendClickListener create(final RePayActivity activity) {
    return new DialogCancelListener(activity);
  }
}
