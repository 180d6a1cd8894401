/*
 * Adapts a RePayActivity to the dialog's send-click callback: create wraps the activity, and each
 * onSend passes the clicking fragment to its onSmsConfirm, holding the activity strongly.
 */
package com.briletro.jrgc.cfinance.views.activities.repayment;

import com.briletro.jrgc.cfinance.views.widgets.CustomDialogFragment;

final class DialogConfirmListener implements CustomDialogFragment.OnSendClickListener {
  private final RePayActivity activity;

  private DialogConfirmListener(final RePayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSend(final CustomDialogFragment fragment) {
    activity.onSmsConfirm(fragment);
  }

  public static CustomDialogFragment.OnSendClickListener create(final RePayActivity activity) {
    return new DialogConfirmListener(activity);
  }
}
