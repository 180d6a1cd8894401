/*
 * Adapts LoanApplyActivity's contact-phone touch handling to View.OnTouchListener, forwarding each
 * touch event to the activity unchanged.
 */
package com.briletro.jrgc.cfinance.views.activities.loan;

import android.view.MotionEvent;
import android.view.View;

final class ContactPhoneTouchListener

    implements View.OnTouchListener {

  private final LoanApplyActivity activity;

  private ContactPhoneTouchListener(LoanApplyActivity activity) {
    this.activity = activity;
  }

  public static View.OnTouchListener create(LoanApplyActivity activity) {
    return new ContactPhoneTouchListener(activity);
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    // The activity's boolean is returned as is, so true there consumes the event and false lets
    // the view handle it normally.
    return activity.onContactPhoneTouch(view, event);
  }
}
