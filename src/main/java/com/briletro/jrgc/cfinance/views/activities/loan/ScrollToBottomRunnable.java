/*
 * Runnable that calls LoanApplyActivity.scrollToBottom when run, so the scroll can be posted and
 * performed later.
 */
package com.briletro.jrgc.cfinance.views.activities.loan;

final class ScrollToBottomRunnable

    implements Runnable {

  /**
   * Keeps the activity referenced until this runnable has run or is discarded.
   */
  private final LoanApplyActivity activity;

  private ScrollToBottomRunnable(LoanApplyActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(LoanApplyActivity activity) {
    return new ScrollToBottomRunnable(activity);
  }

  @Override
  public void run() {
    activity.scrollToBottom();
  }
}
