/*
 * Negative-button action for the re-login dialog with service: opens the phone dialer with the
 * support number, clears the tracked re-login dialog and passes the host activity to
 * DialogHelper.finishActivity.
 */
package com.briletro.jrgc.cfinance.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.briletro.jrgc.cfinance.views.widgets.CustomDialogFragment;

final class ContactServiceClickListener implements CustomDialogFragment.OnSendClickListener {

    private final Context context;

    private ContactServiceClickListener(Context context) {
        this.context = context;
    }

    public static CustomDialogFragment.OnSendClickListener create(Context context) {
        return new ContactServiceClickListener(context);
    }

    @Override
    public void onSend(CustomDialogFragment dialog) {
        // ACTION_VIEW with a tel: URI opens the dialer with the number filled in, rather than
        // placing the call.
        Intent phoneIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:400-0000-000"));
        dialog.getContext().startActivity(phoneIntent);
        // Clearing the shared reference stops the next showReLoginDialogWithService from
        // dismissing a dialog that has already been handled.
        DialogHelper.reLoginDialog = null;
        DialogHelper.finishActivity((Activity) context);
    }
}
