package com.briletro.jrgc.cfinance.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * State view laid over a list or page: a spinner while loading, otherwise one line of text.
 * "no_record" and "404" show their messages, "loading" the spinner, and any other state is shown
 * as given. Each call makes the view visible; taps go to the click listener the screen sets, which
 * retries the load.
 */
public class ErrorView extends LinearLayout {
    private final ProgressBar progressBar;
    private final TextView stateText;

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        stateText = new TextView(context);
        stateText.setGravity(Gravity.CENTER);
        addView(progressBar);
        addView(stateText);
    }

    public void showState(String state) {
        if ("loading".equals(state)) {
            showLoading(true);
            return;
        }
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        if ("no_record".equals(state)) {
            stateText.setText("暂无记录");
        } else if ("404".equals(state)) {
            stateText.setText("网络异常，点击重试");
        } else {
            stateText.setText(state);
        }
    }

    public void showLoading(boolean loading) {
        setVisibility(VISIBLE);
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        stateText.setText(loading ? "加载中…" : "");
    }
}
