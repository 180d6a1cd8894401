package com.briletro.jrgc.cfinance.views.widgets;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Pull-to-refresh header of a SpringView: a small spinner beside the refresh text, shown above
 * the content while it is pulled down or refreshing.
 */
public class SpringHeader extends LinearLayout {

    public SpringHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        TextView text = new TextView(context);
        text.setText("正在刷新…");
        addView(text);
    }
}
