package com.briletro.jrgc.cfinance.views.activities.loan;

/**
 * Wraps scrollToBottom as a Runnable so it can be posted to run later.
 */
final class DelayedRunnable

    implements Runnable {

  private final LoanApplyActivity activity;

  private DelayedRunnable(LoanApplyActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(LoanApplyActivity activity) {
    return new DelayedRunnable(activity);
  }

  @Override
  public void run() {
    activity.scrollToBottom();
  }
}
