/*
 * Adapts LoanApplyActivity to the dialog's OnSendClickListener. create wraps the activity, and
 * each send click calls onPermissionSettingDialogConfirmed with the fragment that fired it, so the
 * activity knows which dialog to act on.
 */
package com.briletro.jrgc.cfinance.views.activities.loan;

import com.briletro.jrgc.cfinance.views.widgets.CustomDialogFragment;

/**
 * Send-button handler for the permission-setting dialog. It hands the fragment to
 * onPermissionSettingDialogConfirmed.
 */
final class PermissionSettingDialogCallback

    implements CustomDialogFragment.OnSendClickListener {

  /**
   * A strong reference: the activity stays reachable for as long as the dialog keeps this
   * listener.
   */
  private final LoanApplyActivity activity;

  private PermissionSettingDialogCallback(LoanApplyActivity activity) {
    this.activity = activity;
  }

  public static CustomDialogFragment.OnSendClickListener create(LoanApplyActivity activity) {
    return new PermissionSettingDialogCallback(activity);
  }

  @Override
  public void onSend(CustomDialogFragment fragment) {
    activity.onPermissionSettingDialogConfirmed(fragment);
  }
}
