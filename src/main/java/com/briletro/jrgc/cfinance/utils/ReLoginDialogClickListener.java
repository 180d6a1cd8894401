/*
 * Positive-button action for the re-login dialog with service: clears the tracked dialog reference
 * and then passes the host activity to DialogHelper.finishActivity.
 */
package com.briletro.jrgc.cfinance.utils;

import android.app.Activity;
import android.content.Context;

import com.briletro.jrgc.cfinance.views.widgets.CustomDialogFragment;

final class ReLoginDialogClickListener implements CustomDialogFragment.OnSendClickListener {

    private final Context context;

    private ReLoginDialogClickListener(Context context) {
        this.context = context;
    }

    public static CustomDialogFragment.OnSendClickListener create(Context context) {
        return new ReLoginDialogClickListener(context);
    }

    @Override
    public void onSend(CustomDialogFragment dialog) {
        // Nulling the shared field stops the next showReLoginDialogWithService from dismissing a
        // dialog that was already answered.
        DialogHelper.reLoginDialog = null;
        DialogHelper.finishActivity((Activity) context);
    }
}
