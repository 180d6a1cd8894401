/*
 * Lets a Boolean stream, such as a permission request's result, drive
 * LoanApplyActivity.startLocating; instances are built only through create.
 */
package com.briletro.jrgc.cfinance.views.activities.loan;

import io.reactivex.functions.Consumer;

/**
 * Passes the permission grant flag unchanged to startLocating.
 */
final class StartLocatingConsumer

    implements Consumer<Boolean> {

  /**
   * Keeps the activity reachable for as long as this consumer is held.
   */
  private final LoanApplyActivity activity;

  private StartLocatingConsumer(LoanApplyActivity activity) {
    this.activity = activity;
  }

  public static Consumer<Boolean> create(LoanApplyActivity activity) {
    return new StartLocatingConsumer(activity);
  }

  @Override
  public void accept(Boolean granted) throws Exception {
    activity.startLocating(granted);
  }
}
