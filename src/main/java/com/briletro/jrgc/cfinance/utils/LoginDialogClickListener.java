/*
 * Positive-button action for the plain re-login dialog: starts PhoneActivity from the stored
 * context, then passes that context to DialogHelper.finishActivity.
 */
package com.briletro.jrgc.cfinance.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.briletro.jrgc.cfinance.views.activities.login.phone.PhoneActivity;
import com.briletro.jrgc.cfinance.views.widgets.CustomDialogFragment;

final class LoginDialogClickListener implements CustomDialogFragment.OnSendClickListener {

    private final Context context;

    private LoginDialogClickListener(Context context) {
        this.context = context;
    }

    /**
     * The context must be an Activity, because onSend casts it for finishActivity.
     */
    public static CustomDialogFragment.OnSendClickListener create(Context context) {
        return new LoginDialogClickListener(context);
    }

    @Override
    public void onSend(CustomDialogFragment dialog) {
        // Starts from the stored context, so the new screen launches from the host activity's
        // task.
        context.startActivity(new Intent(context, PhoneActivity.class));
        DialogHelper.finishActivity((Activity) context);
    }
}
