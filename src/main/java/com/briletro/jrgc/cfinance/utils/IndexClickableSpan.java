/*
 * Clickable text span that draws without an underline in a given color resource and reports its
 * stored index to a listener when tapped.
 */
package com.briletro.jrgc.cfinance.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.syvano.android.sdk.facerecognition.fpputil.UIUtils;

public class IndexClickableSpan extends ClickableSpan {

    private int index;
    private int color;
    private OnIndexClickListener listener;

    public IndexClickableSpan(OnIndexClickListener listener, int index, int color) {
        this.listener = listener;
        this.index = index;
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
        // color must be a color resource id, because it is looked up with getColor on the
        // resources returned by UIUtils.getResources().
        ds.setColor(UIUtils.getResources().getColor(color));
    }

    @Override
    @Instrumented
    public void onClick(View widget) {
        VdsAgent.onClick(this, widget);
        // A null listener leaves the tap with no effect beyond the VdsAgent call.
        if (listener != null) {
            listener.onIndexClick(index);
        }
    }

    public interface OnIndexClickListener {
        void onIndexClick(int index);
    }
}
