/*
 * Click listener for a guide page's skip text: it reports the click to VdsAgent, then forwards the
 * view to GuideActivity.onIgnoreClick, which is package-private and so reachable only from this
 * package.
 */
package com.briletro.jrgc.cfinance.views.activities;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class GuideSkipListener implements View.OnClickListener {
  private final GuideActivity activity;

  private GuideSkipListener(GuideActivity activity) {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onIgnoreClick(view);
  }

  public static View.OnClickListener create(GuideActivity activity) {
    return new GuideSkipListener(activity);
  }
}
