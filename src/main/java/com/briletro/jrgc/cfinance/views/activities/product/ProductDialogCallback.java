package com.briletro.jrgc.cfinance.views.activities.product;

import com.briletro.jrgc.cfinance.views.widgets.CustomDialogFragment;

/**
 * Routes the dialog's send click to the activity, with the row index and title captured when the
 * listener was created.
 */
final class ProductDialogCallback implements CustomDialogFragment.OnSendClickListener {
    private final ProductDetailActivity activity;
    private final int index;
    private final String title;

    private ProductDialogCallback(ProductDetailActivity activity, int index, String title) {
        this.activity = activity;
        this.index = index;
        this.title = title;
    }

    /**
     * A new listener per dialog, so each one keeps its own index and title.
     */
    public static CustomDialogFragment.OnSendClickListener create(ProductDetailActivity activity, int i, String title) {
        return new ProductDialogCallback(activity, i, title);
    }

    @Override
    public void onSend(CustomDialogFragment customDialogFragment) {
        activity.onLoanDialogConfirm(index, title, customDialogFragment);
    }
}
