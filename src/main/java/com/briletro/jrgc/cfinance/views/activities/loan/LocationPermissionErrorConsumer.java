/*
 * RxJava error callback for the location-permission request that forwards any Throwable to
 * LoanApplyActivity.onLocationPermissionError.
 */
package com.briletro.jrgc.cfinance.views.activities.loan;

import io.reactivex.functions.Consumer;

final class LocationPermissionErrorConsumer

    implements Consumer<Throwable> {

  private final LoanApplyActivity activity;

  private LocationPermissionErrorConsumer(LoanApplyActivity activity) {
    this.activity = activity;
  }

  public static Consumer<Throwable> create(LoanApplyActivity activity) {
    return new LocationPermissionErrorConsumer(activity);
  }

  @Override
  public void accept(Throwable throwable) throws Exception {
    // The throwable is passed through unwrapped, and exceptions from the activity leave accept
    // unchanged.
    activity.onLocationPermissionError(throwable);
  }
}
