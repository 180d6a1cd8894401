package com.briletro.jrgc.cfinance.views.activities.loan;

import io.reactivex.functions.Consumer;

/**
 * Passes the permission grant flag unchanged to startLocating.
 */
final class LoadingStateConsumer

    implements Consumer<Boolean> {

  private final LoanApplyActivity activity;

  private LoadingStateConsumer(LoanApplyActivity activity) {
    this.activity = activity;
  }

  public static Consumer<Boolean> create(LoanApplyActivity activity) {
    return new LoadingStateConsumer(activity);
  }

  @Override
  public void accept(Boolean granted) throws Exception {
    activity.startLocating(granted);
  }
}
