/*
 * Item-click listener for the loan term list that reports each click to the GrowingIO agent, then
 * hands it to LoanApplyActivity.onTermSelected.
 */
package com.briletro.jrgc.cfinance.views.activities.loan;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class TermItemClickListener

    implements AdapterView.OnItemClickListener {

  private final LoanApplyActivity activity;

  private TermItemClickListener(LoanApplyActivity activity) {
    this.activity = activity;
  }

  public static AdapterView.OnItemClickListener create(LoanApplyActivity activity) {
    return new TermItemClickListener(activity);
  }

  @Override
  @Instrumented
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    // The analytics call runs first, so the click is recorded even if the activity handler throws.
    VdsAgent.onItemClick(this, parent, view, position, id);
    // All four arguments pass through unchanged.
    activity.onTermSelected(parent, view, position, id);
  }
}
