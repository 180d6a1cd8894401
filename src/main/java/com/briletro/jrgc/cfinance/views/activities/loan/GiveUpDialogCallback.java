/*
 * Forwards a CustomDialogFragment send click to LoanApplyActivity's give-up handler. It passes the
 * fragment along and, unlike DialogDismissCallback, does not dismiss the dialog itself.
 */
package com.briletro.jrgc.cfinance.views.activities.loan;

import com.briletro.jrgc.cfinance.views.widgets.CustomDialogFragment;

final class GiveUpDialogCallback

    implements CustomDialogFragment.OnSendClickListener {

  /**
   * Kept for the listener's whole lifetime, so the activity stays referenced while the dialog
   * holds this callback.
   */
  private final LoanApplyActivity activity;

  private GiveUpDialogCallback(LoanApplyActivity activity) {
    this.activity = activity;
  }

  public static CustomDialogFragment.OnSendClickListener create(LoanApplyActivity activity) {
    return new GiveUpDialogCallback(activity);
  }

  @Override
  public void onSend(CustomDialogFragment fragment) {
    activity.onGiveUpDialogConfirmed(fragment);
  }
}
