/*
 * Binds SupportActivity's list and error view by id. Clicks on the error view go to
 * onEmptyViewClick and clicks on the support button go to onClick, through debouncing listeners
 * that drop rapid repeat taps. unbind clears the bound fields and listeners so the activity's
 * views are not held after teardown.
 */
package com.briletro.jrgc.cfinance.views.activities.bank.support;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.views.base.BaseActivity_ViewBinding;
import com.briletro.jrgc.cfinance.views.widgets.ErrorView;

public class SupportActivity_ViewBinding<T extends SupportActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The clickable views are kept here so unbind can detach their listeners.
   */
  private View errorViewView;

  private View supportButtonView;

  @UiThread
  public SupportActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.supportList = Utils.findRequiredViewAsType(source, R.id.support_list, "field 'supportList'", RecyclerView.class);
    View view;
    // findRequiredView fails at bind time if the layout lacks the id, so each of the three ids
    // must exist in the layout.
    view = Utils.findRequiredView(source, R.id.errorView, "field 'mErrorView' and method 'onEmptyViewClick'");
    target.mErrorView = Utils.castView(view, R.id.errorView, "field 'mErrorView'", ErrorView.class);
    errorViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmptyViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.support_btn, "method 'onClick'");
    supportButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.supportList = null;
    target.mErrorView = null;

    errorViewView.setOnClickListener(null);
    errorViewView = null;
    supportButtonView.setOnClickListener(null);
    supportButtonView = null;
  }
}
