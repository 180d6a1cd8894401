/*
 * Binds the fragment's IRecyclerView, title ViewStub, Space and ErrorView from its root view. Each
 * lookup is required, so a layout missing any of these ids fails during binding. Taps on the error
 * view go through a debounced listener to onEmptyViewClick. unbind nulls the same four fields,
 * removes the listener and drops the target, so a second unbind throws IllegalStateException.
 */
package com.briletro.jrgc.cfinance.views.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.Space;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.views.widgets.ErrorView;

public class BaseRecyclerViewFragment_ViewBinding<T extends BaseRecyclerViewFragment> implements Unbinder {
  protected T target;

  private View errorView;

  @UiThread
  public BaseRecyclerViewFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'mRecyclerView'", IRecyclerView.class);
    // This field is useful only until showTitle inflates the stub; after that the stub is no
    // longer part of the layout.
    target.base_recycler_title_layout = Utils.findRequiredViewAsType(source, R.id.base_recycler_stub, "field 'base_recycler_title_layout'", ViewStub.class);
    target.mSpace = Utils.findRequiredViewAsType(source, R.id.base_recycler_space, "field 'mSpace'", Space.class);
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
    // A null target means the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.base_recycler_title_layout = null;
    target.mSpace = null;
    target.mErrorView = null;

    // Removing the listener releases the anonymous class, which holds the target.
    errorView.setOnClickListener(null);
    errorView = null;

    // Cleared last, so any repeat unbind stops at the null check.
    this.target = null;
  }
}
