/*
 * Stateless no-op button action, shared through one static instance. Pressing a button wired to it
 * runs no app code beyond what CustomDialogFragment itself does.
 */
package com.briletro.jrgc.cfinance.utils;

import com.briletro.jrgc.cfinance.views.widgets.CustomDialogFragment;

final class EmptyDialogClickListener implements CustomDialogFragment.OnSendClickListener {

    private static final EmptyDialogClickListener INSTANCE = new EmptyDialogClickListener();

    private EmptyDialogClickListener() {
    }

    /**
     * Because the listener holds no state, every dialog can safely share this single instance.
     */
    public static CustomDialogFragment.OnSendClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onSend(CustomDialogFragment dialog) {
    }
}
