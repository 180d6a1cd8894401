/*
 * Click listener for a CustomDialogFragment button: each click is first passed to VdsAgent, then
 * forwarded with the clicked view to the dialog's onPositiveClick.
 */
package com.briletro.jrgc.cfinance.views.widgets;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class CustomDialogCancelListener implements View.OnClickListener {
  private final CustomDialogFragment dialog;

  private CustomDialogCancelListener(CustomDialogFragment dialog) {
    this.dialog = dialog;
  }

  /**
   * The constructor is private, so every instance holds the dialog passed to this factory.
   */
  public static View.OnClickListener create(CustomDialogFragment dialog) {
    return new CustomDialogCancelListener(dialog);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
      VdsAgent.onClick(this, view);
      dialog.onPositiveClick(view);
  }
}
