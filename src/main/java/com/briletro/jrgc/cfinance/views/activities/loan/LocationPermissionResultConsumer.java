/*
 * RxJava callback for the location-permission request that passes the grant result to
 * LoanApplyActivity.onLocationPermissionResult.
 */
package com.briletro.jrgc.cfinance.views.activities.loan;

import io.reactivex.functions.Consumer;

final class LocationPermissionResultConsumer

    implements Consumer<Boolean> {

  private final LoanApplyActivity activity;

  private LocationPermissionResultConsumer(LoanApplyActivity activity) {
    this.activity = activity;
  }

  public static Consumer<Boolean> create(LoanApplyActivity activity) {
    return new LocationPermissionResultConsumer(activity);
  }

  @Override
  public void accept(Boolean granted) throws Exception {
    // The boxed Boolean goes through as received. Whether it is true or false decides the
    // activity's branch, not this class.
    activity.onLocationPermissionResult(granted);
  }
}
