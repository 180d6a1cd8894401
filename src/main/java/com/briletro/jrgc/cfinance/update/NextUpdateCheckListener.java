/*
 * Forwards each change of the update dialog's skip checkbox to AppUpdater.onSkipCheckChanged,
 * which stores the checked state as the next_update preference at once.
 */
package com.briletro.jrgc.cfinance.update;

import android.widget.CompoundButton;

final class NextUpdateCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final AppUpdater updater;

    private NextUpdateCheckListener(AppUpdater updater) {
        this.updater = updater;
    }

    public static CompoundButton.OnCheckedChangeListener create(AppUpdater updater) {
        return new NextUpdateCheckListener(updater);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        updater.onSkipCheckChanged(buttonView, isChecked);
    }
}
