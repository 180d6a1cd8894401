package com.briletro.jrgc.cfinance.views.activities.loan;

import android.view.MotionEvent;
import android.view.View;

/**
 * Forwards touches on the contact-phone field. If the activity returns true, the touch is consumed
 * and the view's own handling is skipped.
 */
final class TouchListener

    implements View.OnTouchListener {

  private final LoanApplyActivity activity;

  private TouchListener(LoanApplyActivity activity) {
    this.activity = activity;
  }

  public static View.OnTouchListener create(LoanApplyActivity activity) {
    return new TouchListener(activity);
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return activity.onContactPhoneTouch(view, event);
  }
}
