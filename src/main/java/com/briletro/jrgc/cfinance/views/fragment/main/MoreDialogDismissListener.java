/*
 * One shared send-click listener that only closes the dialog through the static
 * MoreFragment.dismissDialog. It keeps no fragment reference, so one instance can serve every
 * dialog.
 */
package com.briletro.jrgc.cfinance.views.fragment.main;

import com.briletro.jrgc.cfinance.views.widgets.CustomDialogFragment;

final class MoreDialogDismissListener implements CustomDialogFragment.OnSendClickListener {

    private static final MoreDialogDismissListener INSTANCE = new MoreDialogDismissListener();

    private MoreDialogDismissListener() {
    }

    public static CustomDialogFragment.OnSendClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onSend(CustomDialogFragment dialog) {
        MoreFragment.dismissDialog(dialog);
    }
}
