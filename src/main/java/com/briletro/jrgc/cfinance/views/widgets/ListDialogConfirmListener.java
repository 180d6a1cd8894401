/*
 * Click listener for a ListDialogFragment button: each click is first passed to VdsAgent, then
 * forwarded with the clicked view to the dialog's onNegativeClick.
 */
package com.briletro.jrgc.cfinance.views.widgets;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ListDialogConfirmListener implements View.OnClickListener {
  private final ListDialogFragment dialog;

  private ListDialogConfirmListener(ListDialogFragment dialog) {
    this.dialog = dialog;
  }

  /**
   * The constructor is private, so every instance holds the dialog passed here.
   */
  public static View.OnClickListener create(ListDialogFragment dialog) {
    return new ListDialogConfirmListener(dialog);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
      VdsAgent.onClick(this, view);
      dialog.onNegativeClick(view);
  }
}
