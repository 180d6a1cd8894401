/*
 * Runnable that the activity posts 5000 ms ahead; when it runs, it calls pollBankStatus, which
 * queries bind status unless the activity is destroyed.
 */
package com.briletro.jrgc.cfinance.views.activities.bank.sendcode;

final class StatusPollRunnable implements Runnable {
    private final SendCodeActivity activity;

    private StatusPollRunnable(SendCodeActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(SendCodeActivity activity) {
        return new StatusPollRunnable(activity);
    }

    @Override
    public void run() {
        activity.pollBankStatus();
    }
}
