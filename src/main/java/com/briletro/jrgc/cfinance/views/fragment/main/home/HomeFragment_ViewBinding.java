/*
 * Binds HomeFragment's list and error view by id and makes a click on the error view call
 * onEmptyViewClick. unbind clears both fields and the listener, and a second unbind throws
 * IllegalStateException.
 */
package com.briletro.jrgc.cfinance.views.fragment.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.views.widgets.ErrorView;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  private View errorView;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mHomeRecycler = Utils.findRequiredViewAsType(source, R.id.home_recycler, "field 'mHomeRecycler'", IRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.errorView, "field 'mErrorView' and method 'onEmptyViewClick'");
    target.mErrorView = Utils.castView(view, R.id.errorView, "field 'mErrorView'", ErrorView.class);
    errorView = view;
    // ButterKnife's DebouncingOnClickListener ignores repeat clicks that arrive before the first
    // has finished dispatching, so a quick double tap does not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmptyViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHomeRecycler = null;
    target.mErrorView = null;

    // Removing the listener drops the error view's reference to the fragment.
    errorView.setOnClickListener(null);
    errorView = null;

    this.target = null;
  }
}
