/*
 * Binds the fragment's IRecyclerView and ErrorView from its root view, and sends debounced taps on
 * the error view to onEmptyViewClick. This binding keeps its own target reference. unbind clears
 * the fields and the listener and then drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.briletro.jrgc.cfinance.views.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.views.widgets.ErrorView;

public class BaseNewRecyclerViewFragment_ViewBinding<T extends BaseNewRecyclerViewFragment> implements Unbinder {
  protected T target;

  private View errorView;

  @UiThread
  public BaseNewRecyclerViewFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws during binding if the layout lacks this id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'mRecyclerView'", IRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.errorView, "field 'mErrorView' and method 'onEmptyViewClick'");
    target.mErrorView = Utils.castView(view, R.id.errorView, "field 'mErrorView'", ErrorView.class);
    // Kept so unbind can detach the click listener.
    errorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmptyViewClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mErrorView = null;

    errorView.setOnClickListener(null);
    errorView = null;

    // Clearing the target last makes any repeat unbind fail at the check above.
    this.target = null;
  }
}
