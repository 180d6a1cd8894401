/*
 * Binds InviteFragment's list and error view by id and wires the error view's click to
 * onEmptyViewClick; unbind undoes this and can run only once.
 */
package com.briletro.jrgc.cfinance.views.fragment.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.views.widgets.ErrorView;

public class InviteFragment_ViewBinding<T extends InviteFragment> implements Unbinder {
  protected T target;

  private View view;

  @UiThread
  public InviteFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.iRecyclerView, "field 'mRecyclerView'", IRecyclerView.class);
    // findRequiredView throws if the layout lacks this id, so a layout without errorView fails at
    // binding rather than later.
    view = Utils.findRequiredView(source, R.id.errorView, "field 'mErrorView' and method 'onEmptyViewClick'");
    target.mErrorView = Utils.castView(view, R.id.errorView, "field 'mErrorView'", ErrorView.class);
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // starts a single retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmptyViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mErrorView = null;

    view.setOnClickListener(null);
    view = null;

    this.target = null;
  }
}
