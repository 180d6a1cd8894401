package com.briletro.jrgc.cfinance.views.fragment.main;

import android.view.MotionEvent;
import android.view.View;

/**
 * Holds no state, so one instance is shared. The return value of ApplyFragment.handleSecondTouch
 * decides whether the touch is consumed.
 */
final class ApplyFragmentSecondTouchListener implements View.OnTouchListener {

    private static final ApplyFragmentSecondTouchListener INSTANCE = new ApplyFragmentSecondTouchListener();

    private ApplyFragmentSecondTouchListener() {
    }

    public static View.OnTouchListener getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return ApplyFragment.handleSecondTouch(view, event);
    }
}
