/*
 * Negative-button action for the re-login dialog: closes the screen that showed the dialog, except
 * on the main screen, which stays open.
 */
package com.briletro.jrgc.cfinance.utils;

import android.app.Activity;
import android.content.Context;

import com.briletro.jrgc.cfinance.views.activities.main.MainActivity;
import com.briletro.jrgc.cfinance.views.widgets.CustomDialogFragment;

final class CancelDialogClickListener implements CustomDialogFragment.OnSendClickListener {

    private final Context context;

    private CancelDialogClickListener(Context context) {
        this.context = context;
    }

    /**
     * The context must be an Activity, because onSend casts it.
     */
    public static CustomDialogFragment.OnSendClickListener create(Context context) {
        return new CancelDialogClickListener(context);
    }

    @Override
    public void onSend(CustomDialogFragment dialog) {
        // MainActivity is left open; any other host activity is finished when the user cancels.
        if (!(context instanceof MainActivity)) {
            ((Activity) context).finish();
        }
    }
}
