/*
 * One shared, stateless touch listener that passes every touch to the static
 * ApplyFragment.handleTouch, whose return value decides whether the event is consumed.
 */
package com.briletro.jrgc.cfinance.views.fragment.main;

import android.view.MotionEvent;
import android.view.View;

final class ApplyFragmentTouchListener implements View.OnTouchListener {

    private static final ApplyFragmentTouchListener INSTANCE = new ApplyFragmentTouchListener();

    private ApplyFragmentTouchListener() {
    }

    public static View.OnTouchListener getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return ApplyFragment.handleTouch(view, event);
    }
}
