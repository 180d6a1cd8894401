/*
 * Wires the activity's list views on top of the base activity bindings: it looks up the
 * IRecyclerView and the ErrorView by id, stores them in the target's fields, and sends taps on the
 * error view to onEmptyViewClick. unbind clears those same fields and removes the listener, so the
 * target holds none of these views afterwards.
 */
package com.briletro.jrgc.cfinance.views.base;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.views.widgets.ErrorView;

public class BaseNewRecyclerViewActivity_ViewBinding<T extends BaseNewRecyclerViewActivity>
    extends BaseActivity_ViewBinding<T> {
  private View errorView;

  @UiThread
  public BaseNewRecyclerViewActivity_ViewBinding(final T target, View source) {
    super(target, source);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'mRecyclerView'", IRecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.errorView, "field 'mErrorView' and method 'onEmptyViewClick'");
    target.mErrorView = Utils.castView(view, R.id.errorView, "field 'mErrorView'", ErrorView.class);
    // The raw view is kept so unbind can remove the click listener from it.
    errorView = view;
    // DebouncingOnClickListener filters rapid repeat taps before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmptyViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() runs, so clearing the fields below
    // does not depend on what the base unbind leaves in this.target.
    T target = this.target;

    super.unbind();

    target.mRecyclerView = null;
    target.mErrorView = null;

    errorView.setOnClickListener(null);
    errorView = null;
  }
}
