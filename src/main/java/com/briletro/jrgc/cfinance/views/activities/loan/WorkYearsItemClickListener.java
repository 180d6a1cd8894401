/*
 * Item-click listener for the work-years list that reports each click to the GrowingIO agent, then
 * hands it to LoanApplyActivity.onWorkYearsSelected.
 */
package com.briletro.jrgc.cfinance.views.activities.loan;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class WorkYearsItemClickListener

    implements AdapterView.OnItemClickListener {

  private final LoanApplyActivity activity;

  private WorkYearsItemClickListener(LoanApplyActivity activity) {
    this.activity = activity;
  }

  public static AdapterView.OnItemClickListener create(LoanApplyActivity activity) {
    return new WorkYearsItemClickListener(activity);
  }

  @Override
  @Instrumented
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    // The analytics call runs first, so the click is recorded even if the activity handler throws.
    VdsAgent.onItemClick(this, parent, view, position, id);
    // All four arguments pass through unchanged.
    activity.onWorkYearsSelected(parent, view, position, id);
  }
}
