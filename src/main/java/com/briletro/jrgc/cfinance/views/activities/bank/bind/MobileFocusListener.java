/*
 * Forwards focus changes of any view it is registered on to
 * BindBankCardActivity.onMobileFocusChanged, passing the view and whether it gained focus.
 */
package com.briletro.jrgc.cfinance.views.activities.bank.bind;

import android.view.View;

final class MobileFocusListener implements View.OnFocusChangeListener{
    private final BindBankCardActivity activity;

    private MobileFocusListener(BindBankCardActivity activity) {
        this.activity = activity;
    }

    /**
     * The factory hides the private constructor; callers get the plain Android listener type.
     */
    public static View.OnFocusChangeListener create(BindBankCardActivity activity) {
        return new MobileFocusListener(activity);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.activity.onMobileFocusChanged(v, hasFocus);
    }
}
