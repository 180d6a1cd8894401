/*
 * Binds the activity's IRecyclerView and ErrorView after the base activity bindings, storing them
 * in the target's fields. Taps on the error view go through a debounced listener to
 * onEmptyViewClick. unbind nulls those fields and detaches the listener.
 */
package com.briletro.jrgc.cfinance.views.base;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.views.widgets.ErrorView;

public class BaseRecyclerViewActivity_ViewBinding<T extends BaseRecyclerViewActivity>
    extends BaseActivity_ViewBinding<T> {
  private View errorView;

  @UiThread
  public BaseRecyclerViewActivity_ViewBinding(final T target, View source) {
    super(target, source);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'mRecyclerView'", IRecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.errorView, "field 'mErrorView' and method 'onEmptyViewClick'");
    target.mErrorView = Utils.castView(view, R.id.errorView, "field 'mErrorView'", ErrorView.class);
    // The raw view is kept so unbind can remove its click listener.
    errorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmptyViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() runs, so the clearing below uses the
    // reference captured at this point.
    T target = this.target;

    super.unbind();

    target.mRecyclerView = null;
    target.mErrorView = null;

    // Removing the listener releases the anonymous class, which holds the target.
    errorView.setOnClickListener(null);
    errorView = null;
  }
}
