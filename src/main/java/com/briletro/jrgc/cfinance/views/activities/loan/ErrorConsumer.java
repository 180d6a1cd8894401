package com.briletro.jrgc.cfinance.views.activities.loan;

import io.reactivex.functions.Consumer;

/**
 * Routes a failed location permission request to the activity, so the error does not reach
 * RxJava's global handler.
 */
final class ErrorConsumer

    implements Consumer<Throwable> {

  private final LoanApplyActivity activity;

  private ErrorConsumer(LoanApplyActivity activity) {
    this.activity = activity;
  }

  public static Consumer<Throwable> create(LoanApplyActivity activity) {
    return new ErrorConsumer(activity);
  }

  @Override
  public void accept(Throwable throwable) throws Exception {
    activity.onLocationPermissionError(throwable);
  }
}
