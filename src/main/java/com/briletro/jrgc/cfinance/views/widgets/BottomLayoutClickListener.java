package com.briletro.jrgc.cfinance.views.widgets;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Click listener that reports each click to VdsAgent first, then passes it to the dialog's
 * onBottomLayoutClicked.
 */
final class BottomLayoutClickListener implements View.OnClickListener {
  private final ProductDialogFragment dialog;

  private BottomLayoutClickListener(ProductDialogFragment dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(ProductDialogFragment dialog) {
    return new BottomLayoutClickListener(dialog);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
      VdsAgent.onClick(this, view);
      dialog.onBottomLayoutClicked(view);
  }
}
