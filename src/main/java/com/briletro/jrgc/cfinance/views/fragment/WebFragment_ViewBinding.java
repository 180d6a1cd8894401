/*
 * Binds WebFragment's view fields from its inflated layout and clears them on unbind. The title
 * and the refresh layout use optional lookups and may stay null; the WebView, progress bar and
 * error view use required lookups. unbind nulls every field and then its own target, so a second
 * unbind throws IllegalStateException.
 */
package com.briletro.jrgc.cfinance.views.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.views.widgets.ErrorView;

public class WebFragment_ViewBinding<T extends WebFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WebFragment_ViewBinding(T target, View source) {
    this.target = target;

    // An optional lookup returns null when the layout lacks the id, while a required lookup throws
    // instead.
    target.mTitle = Utils.findOptionalViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.mRefreshLayout = Utils.findOptionalViewAsType(source, R.id.web_view_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.web_view_progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.error_console, "field 'mErrorView'", ErrorView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mRefreshLayout = null;
    target.mWebView = null;
    target.mProgressBar = null;
    target.mErrorView = null;

    this.target = null;
  }
}
