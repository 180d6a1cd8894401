/*
 * Binds BaseActivity's optional toolbar and toolbar_title views. The constructor finds each id
 * under source and stores it, or null if it is absent. unbind clears both fields and drops the
 * target, so a second unbind throws IllegalStateException.
 */
package com.briletro.jrgc.cfinance.views.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briletro.jrgc.cfinance.R;

public class BaseActivity_ViewBinding<T extends BaseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BaseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.customTitle = Utils.findOptionalViewAsType(source, R.id.toolbar_title, "field 'customTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied locally so that the null check and the clears use one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.customTitle = null;

    this.target = null;
  }
}
