/*
 * Fills ApplyFragment's view fields from the inflated layout and sends clicks on apply, want_limit
 * and no_money_add_money to target.click(). Each lookup is required, so binding fails at once if a
 * view is missing or has the wrong type. The three clickable views are kept so that unbind() can
 * detach their listeners. unbind() nulls every field, listener and the target, so a second call
 * throws IllegalStateException.
 */
package com.briletro.jrgc.cfinance.views.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.briletro.jrgc.cfinance.R;

public class ApplyFragment_ViewBinding<T extends ApplyFragment> implements Unbinder {
  protected T target;

  /**
   * This field and the next two are kept only so unbind() can remove the click listeners.
   */
  private View viewApply;

  private View viewWantLimit;

  private View viewNoMoney;

  @UiThread
  public ApplyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLimit = Utils.findRequiredViewAsType(source, R.id.limit, "field 'mLimit'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSeekBar'", SeekBar.class);
    target.mMaxMoney = Utils.findRequiredViewAsType(source, R.id.max_money, "field 'mMaxMoney'", TextView.class);
    target.mLineOfCredit = Utils.findRequiredViewAsType(source, R.id.line_of_credit, "field 'mLineOfCredit'", TextView.class);
    target.mBorrowLimit = Utils.findRequiredViewAsType(source, R.id.borrow_limit, "field 'mBorrowLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply, "field 'mApply' and method 'click'");
    target.mApply = Utils.castView(view, R.id.apply, "field 'mApply'", Button.class);
    viewApply = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run again, so a
    // quick double tap reaches click() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.want_limit, "field 'mWantLimit' and method 'click'");
    target.mWantLimit = Utils.castView(view, R.id.want_limit, "field 'mWantLimit'", Button.class);
    viewWantLimit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mMinMoney = Utils.findRequiredViewAsType(source, R.id.min_money, "field 'mMinMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.no_money_add_money, "field 'mNoMoney' and method 'click'");
    target.mNoMoney = Utils.castView(view, R.id.no_money_add_money, "field 'mNoMoney'", TextView.class);
    viewNoMoney = view;
    // This view is also bound as mNoMoney, and click() has no case for its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mNoMoneyWarn = Utils.findRequiredViewAsType(source, R.id.no_money_warn, "field 'mNoMoneyWarn'", TextView.class);
    target.mSeekBarNoMoney = Utils.findRequiredViewAsType(source, R.id.seekBar_noMoney, "field 'mSeekBarNoMoney'", SeekBar.class);
    target.mSpringView = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSpringView'", SpringView.class);
    target.mGreaterThanZeroMoneyLayout = Utils.findRequiredViewAsType(source, R.id.greater_than_zero_money_layout, "field 'mGreaterThanZeroMoneyLayout'", LinearLayout.class);
    target.mZeroMoneyLayout = Utils.findRequiredViewAsType(source, R.id.zero_money_layout, "field 'mZeroMoneyLayout'", LinearLayout.class);
    target.apply_tip = Utils.findRequiredViewAsType(source, R.id.apply_tip, "field 'apply_tip'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The null target marks bindings already cleared, which guards against a second unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLimit = null;
    target.mSeekBar = null;
    target.mMaxMoney = null;
    target.mLineOfCredit = null;
    target.mBorrowLimit = null;
    target.mApply = null;
    target.mWantLimit = null;
    target.mMinMoney = null;
    target.mNoMoney = null;
    target.mNoMoneyWarn = null;
    target.mSeekBarNoMoney = null;
    target.mSpringView = null;
    target.mGreaterThanZeroMoneyLayout = null;
    target.mZeroMoneyLayout = null;
    target.apply_tip = null;

    // Removing the listeners stops them from calling click() on a fragment whose fields are now
    // null.
    viewApply.setOnClickListener(null);
    viewApply = null;
    viewWantLimit.setOnClickListener(null);
    viewWantLimit = null;
    viewNoMoney.setOnClickListener(null);
    viewNoMoney = null;

    this.target = null;
  }
}
