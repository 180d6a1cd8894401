/*
 * Assigns BillFragment's title text, title container, tab strip and pager from the inflated
 * layout. unbind clears those four fields and the stored target.
 */
package com.briletro.jrgc.cfinance.views.fragment.main.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.briletro.jrgc.cfinance.R;

public class BillFragment_ViewBinding<T extends BillFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BillFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_layout_title, "field 'mTitle'", TextView.class);
    // The title container is stored as a plain View, so only its presence is checked, not its
    // type.
    target.mTitleLayout = Utils.findRequiredView(source, R.id.fragment_title_layout, "field 'mTitleLayout'");
    target.mBillTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_bill_tab, "field 'mBillTabLayout'", SmartTabLayout.class);
    target.mBillViewpager = Utils.findRequiredViewAsType(source, R.id.fragment_bill_viewpager, "field 'mBillViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mTitleLayout = null;
    target.mBillTabLayout = null;
    target.mBillViewpager = null;

    this.target = null;
  }
}
