/*
 * Forwards each focus change to the ClearEditText it was built for, so that widget's own
 * onFocusChange handles it.
 */
package com.briletro.jrgc.cfinance.views.widgets;

import android.view.View;

final class ClearEditTextFocusListener implements View.OnFocusChangeListener {
  private final ClearEditText editText;

  private ClearEditTextFocusListener(ClearEditText editText) {
    this.editText = editText;
  }

  /**
   * The constructor is private, so this factory is the only way to build one.
   */
  public static View.OnFocusChangeListener create(ClearEditText editText) {
    return new ClearEditTextFocusListener(editText);
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    editText.onFocusChange(view, hasFocus);
  }
}
