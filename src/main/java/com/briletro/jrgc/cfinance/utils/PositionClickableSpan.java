/*
 * Clickable text span that draws without an underline in a fixed color resource and passes its
 * stored position to a listener on tap.
 */
package com.briletro.jrgc.cfinance.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.briletro.jrgc.cfinance.R;
import com.syvano.android.sdk.facerecognition.fpputil.UIUtils;

public class PositionClickableSpan extends ClickableSpan {

    private int position;
    private OnPositionClickListener listener;

    public PositionClickableSpan(int position, OnPositionClickListener listener) {
        super();
        this.position = position;
        this.listener = listener;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
        // Overriding without calling super drops ClickableSpan's default underline and link color,
        // and this fixed color is used instead.
        ds.setColor(UIUtils.getResources().getColor(R.color.color_6aa4f0));
    }

    @Override
    @Instrumented
    public void onClick(View widget) {
        VdsAgent.onClick(this, widget);
        // listener must be non-null by the time the span is clicked, since it is called directly.
        listener.onPositionClick(position);
    }

    public interface OnPositionClickListener {
        void onPositionClick(int position);
    }
}
