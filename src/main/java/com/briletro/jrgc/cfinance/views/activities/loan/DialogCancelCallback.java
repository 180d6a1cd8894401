package com.briletro.jrgc.cfinance.views.activities.loan;

import com.briletro.jrgc.cfinance.views.widgets.CustomDialogFragment;

/**
 * Send-button handler for the permission-setting dialog. It hands the fragment to
 * onPermissionSettingDialogConfirmed.
 */
final class DialogCancelCallback

    implements CustomDialogFragment.OnSendClickListener {

  private final LoanApplyActivity activity;

  private DialogCancelCallback(LoanApplyActivity activity) {
    this.activity = activity;
  }

  public static CustomDialogFragment.OnSendClickListener create(LoanApplyActivity activity) {
    return new DialogCancelCallback(activity);
  }

  @Override
  public void onSend(CustomDialogFragment fragment) {
    activity.onPermissionSettingDialogConfirmed(fragment);
  }
}
