package com.briletro.jrgc.cfinance.views.activities.repayment;

import com.briletro.jrgc.cfinance.data.remote.model.response.RepaymentResponse;

/**
 * Calls activity.onRepaySuccess with the response captured at creation, and holds strong
 * references to both until it runs.
 */
final class RepaymentRunnable implements Runnable {
  private final RePayActivity activity;
  private final RepaymentResponse response;

  private RepaymentRunnable(final RePayActivity activity, final RepaymentResponse response) {
    this.activity = activity;
    this.response = response;
  }

  @Override
  public void run() {
    activity.onRepaySuccess(response);
  }

  public static Runnable create(final RePayActivity activity, final RepaymentResponse response) {
    return new RepaymentRunnable(activity, response);
  }
}
