/*
 * Fills CashMarketFragment's title text and title bar fields from the layout, failing at once if
 * either view is missing or has the wrong type. unbind() nulls both fields and the target, so a
 * second call throws IllegalStateException.
 */
package com.briletro.jrgc.cfinance.views.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briletro.jrgc.cfinance.R;

public class CashMarketFragment_ViewBinding<T extends CashMarketFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CashMarketFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups are required, so the layout must contain the title_layout_title and
    // layout_title_bar views.
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.title_layout_title, "field 'mTxtTitle'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'titleLayout'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTitle = null;
    target.titleLayout = null;

    this.target = null;
  }
}
