/*
 * WebView that reports its vertical scroll position to an optional listener after every scroll
 * change.
 */
package com.briletro.jrgc.cfinance.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ScrollWebView extends WebView {

    public interface OnScrollListener {
        void onScrolled(int offset);
    }

    private OnScrollListener scrollListener;

    public ScrollWebView(Context context) {
        super(context);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener l) {
        this.scrollListener = l;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The WebView handles the change first. The listener gets only the new top offset t, so a
        // purely horizontal scroll reports an unchanged value, and a null listener turns reporting
        // off.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrolled(t);
        }
    }
}
