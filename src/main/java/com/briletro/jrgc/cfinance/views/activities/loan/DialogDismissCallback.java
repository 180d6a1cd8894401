/*
 * Send-click callback for CustomDialogFragment that only dismisses the dialog, with one shared
 * instance serving every caller.
 */
package com.briletro.jrgc.cfinance.views.activities.loan;

import com.briletro.jrgc.cfinance.views.widgets.CustomDialogFragment;

final class DialogDismissCallback

    implements CustomDialogFragment.OnSendClickListener {

  /**
   * Holds no fields, so a single instance can be reused by every dialog without carrying anything
   * between them.
   */
  private static final DialogDismissCallback INSTANCE = new DialogDismissCallback();

  private DialogDismissCallback() {
  }

  public static CustomDialogFragment.OnSendClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onSend(CustomDialogFragment fragment) {
    fragment.dismiss();
  }
}
