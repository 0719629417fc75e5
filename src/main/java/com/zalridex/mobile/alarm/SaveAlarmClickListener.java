/*
 * Saves the alarm being edited, shows the time left until it fires if the alarm is enabled, and
 * then closes the editor with a fade.
 */
package com.zalridex.mobile.alarm;

import android.view.View;

import com.zalridex.mobile.R;

final class SaveAlarmClickListener implements View.OnClickListener {
	final SetAlarmActivity activity;
	
	SaveAlarmClickListener(SetAlarmActivity param){
		activity=param;
	}

    @Override
    public void onClick(View v){
        // The value saveAlarm returns is passed on to showTimeUntil as a time in milliseconds.
        long timeInMillis = activity.saveAlarm();
        if (activity.enabledPref.isChecked()) {
            SetAlarmActivity.showTimeUntil(activity, timeInMillis);
        }
        activity.finish();
        activity.overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
    }
}
