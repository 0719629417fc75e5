/*
 * Runs after a preference change in the alarm editor. A change to any preference other than the
 * enable switch also turns the switch on, and saving is enabled in either case.
 */
package com.zalridex.mobile.alarm;

import android.preference.Preference;

final class PreferenceCheckRunnable implements Runnable {
    final SetAlarmActivity activity;
    private final Preference preference;

    PreferenceCheckRunnable(SetAlarmActivity param, Preference preference) {
    	activity=param;
        this.preference = preference;
    }

    public void run() {
        // If another preference changed, switch the alarm on as well.
        if (preference != activity.enabledPref) {
            activity.enabledPref.setChecked(true);
        }
        activity.enableSave();
    }
}
