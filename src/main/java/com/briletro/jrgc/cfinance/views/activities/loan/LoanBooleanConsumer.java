package com.briletro.jrgc.cfinance.views.activities.loan;

import io.reactivex.functions.Consumer;

/**
 * Forwards the Boolean result of the location permission request to the activity, unchanged.
 */
final class LoanBooleanConsumer

    implements Consumer<Boolean> {

  private final LoanApplyActivity activity;

  private LoanBooleanConsumer(LoanApplyActivity activity) {
    this.activity = activity;
  }

  public static Consumer<Boolean> create(LoanApplyActivity activity) {
    return new LoanBooleanConsumer(activity);
  }

  @Override
  public void accept(Boolean granted) throws Exception {
    activity.onLocationPermissionResult(granted);
  }
}
