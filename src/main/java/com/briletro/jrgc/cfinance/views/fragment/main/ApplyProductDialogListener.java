/*
 * Connects the product dialog's bottom button to ApplyFragment.openProductPage, passing along the
 * dialog that was clicked. It keeps a reference to the fragment for as long as the dialog holds
 * this listener.
 */
package com.briletro.jrgc.cfinance.views.fragment.main;

import com.briletro.jrgc.cfinance.views.widgets.ProductDialogFragment;

final class ApplyProductDialogListener implements ProductDialogFragment.BottomButtonListener {

    private final ApplyFragment fragment;

    private ApplyProductDialogListener(ApplyFragment fragment) {
        this.fragment = fragment;
    }

    public static ProductDialogFragment.BottomButtonListener create(ApplyFragment fragment) {
        return new ApplyProductDialogListener(fragment);
    }

    @Override
    public void onBottomButtonClicked(ProductDialogFragment dialog) {
        fragment.openProductPage(dialog);
    }
}
