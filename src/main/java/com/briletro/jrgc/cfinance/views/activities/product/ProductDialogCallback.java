package com.briletro.jrgc.cfinance.views.activities.product;

import com.briletro.jrgc.cfinance.views.widgets.CustomDialogFragment;

/**
 * Routes the dialog's positive button click to the activity, with the status and loan uuid
 * captured when the listener was created.
 */
final class ProductDialogCallback implements CustomDialogFragment.OnSendClickListener {
    private final ProductDetailActivity activity;
    private final int canStatus;
    private final String loanUuid;

    private ProductDialogCallback(ProductDetailActivity activity, int canStatus, String loanUuid) {
        this.activity = activity;
        this.canStatus = canStatus;
        this.loanUuid = loanUuid;
    }

    /**
     * A new listener per dialog, so each one keeps its own status and loan uuid.
     */
    public static CustomDialogFragment.OnSendClickListener create(ProductDetailActivity activity, int canStatus, String loanUuid) {
        return new ProductDialogCallback(activity, canStatus, loanUuid);
    }

    @Override
    public void onSend(CustomDialogFragment customDialogFragment) {
        activity.onLoanDialogConfirm(canStatus, loanUuid, customDialogFragment);
    }
}
