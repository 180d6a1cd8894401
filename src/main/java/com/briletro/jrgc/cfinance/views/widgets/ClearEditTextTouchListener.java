/*
 * Forwards every touch event to the wrapped ClearEditText and returns its result, so that widget
 * decides whether the event is consumed.
 */
package com.briletro.jrgc.cfinance.views.widgets;

import android.view.MotionEvent;
import android.view.View;

final class ClearEditTextTouchListener implements View.OnTouchListener {
  private final ClearEditText editText;

  private ClearEditTextTouchListener(ClearEditText editText) {
    this.editText = editText;
  }

  /**
   * The constructor is private, so every instance comes from this factory.
   */
  public static View.OnTouchListener create(ClearEditText editText) {
    return new ClearEditTextTouchListener(editText);
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return editText.onTouch(view, event);
  }
}
