package com.briletro.jrgc.cfinance.views.fragment.main;

import android.view.MotionEvent;
import android.view.View;

/**
 * Holds no state, so one instance is shared. The return value of ApplyFragment.blockTouch
 * decides whether the touch is consumed.
 */
final class ApplyFragmentBlockTouchListener implements View.OnTouchListener {

    private static final ApplyFragmentBlockTouchListener INSTANCE = new ApplyFragmentBlockTouchListener();

    private ApplyFragmentBlockTouchListener() {
    }

    public static View.OnTouchListener getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return ApplyFragment.blockTouch(view, event);
    }
}
