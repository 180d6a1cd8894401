package com.briletro.jrgc.cfinance.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Footer of a paged list: empty while idle (GONE), a spinner while the next page loads (LOADING),
 * and an end line when there are no more pages (THE_END). Only an idle footer lets a load-more
 * start.
 */
public class LoadMoreFooterView extends LinearLayout {

    public enum Status {
        GONE, LOADING, THE_END
    }

    private final ProgressBar progressBar;
    private final TextView statusText;
    private Status status;

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        statusText = new TextView(context);
        addView(progressBar);
        addView(statusText);
        setStatus(Status.GONE);
    }

    public void setStatus(Status status) {
        this.status = status;
        progressBar.setVisibility(status == Status.LOADING ? VISIBLE : GONE);
        statusText.setVisibility(status == Status.GONE ? GONE : VISIBLE);
        statusText.setText(status == Status.LOADING ? "正在加载…" : "没有更多了");
    }

    public boolean canLoadMore() {
        return status == Status.GONE;
    }
}
