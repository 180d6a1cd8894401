/*
 * Binds BorrowActivity's amount field, rate, term and card labels and borrow button by id. Taps on
 * the button go through a debouncing listener to click(), so rapid repeat taps are dropped. unbind
 * nulls all five fields and detaches the listener.
 */
package com.briletro.jrgc.cfinance.views.activities.borrow;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.views.base.BaseActivity_ViewBinding;

public class BorrowActivity_ViewBinding<T extends BorrowActivity> extends BaseActivity_ViewBinding<T> {
  private View promptlyBorrowView;

  @UiThread
  public BorrowActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.mBorrowMoney = Utils.findRequiredViewAsType(source, R.id.borrow_money, "field 'mBorrowMoney'", EditText.class);
    target.mDayRate = Utils.findRequiredViewAsType(source, R.id.day_rate, "field 'mDayRate'", TextView.class);
    target.mDeadLine = Utils.findRequiredViewAsType(source, R.id.deadline, "field 'mDeadLine'", TextView.class);
    target.mWithdrawBankCard = Utils.findRequiredViewAsType(source, R.id.withdrawBankCard, "field 'mWithdrawBankCard'", TextView.class);
    View view;
    // The button view is looked up once and used for both the field and the click listener. The
    // lookup fails if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.promptly_borrow, "field 'mPromptlyBorrow' and method 'click'");
    target.mPromptlyBorrow = Utils.castView(view, R.id.promptly_borrow, "field 'mPromptlyBorrow'", Button.class);
    promptlyBorrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the fields can still be cleared
    // afterwards.
    T target = this.target;
    super.unbind();

    target.mBorrowMoney = null;
    target.mDayRate = null;
    target.mDeadLine = null;
    target.mWithdrawBankCard = null;
    target.mPromptlyBorrow = null;

    promptlyBorrowView.setOnClickListener(null);
    promptlyBorrowView = null;
  }
}
