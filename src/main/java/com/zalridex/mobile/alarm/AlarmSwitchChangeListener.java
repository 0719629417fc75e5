/*
 * Shows the next trigger time when the switch is about to be turned on, then defers to the
 * activity's onPreferenceChange, whose return value decides whether the change is kept.
 */
package com.zalridex.mobile.alarm;

import android.preference.Preference;

/**
 * 闹钟启动或关闭监听器.
 * 开关未选中时（即将启用），先通过showNextTrigger显示闹钟触发时间
 */
final class AlarmSwitchChangeListener implements Preference.OnPreferenceChangeListener {
	final SetAlarmActivity activity;
	
	AlarmSwitchChangeListener(SetAlarmActivity param){
		activity=param;
	}
	
	@Override
	public boolean onPreferenceChange(Preference preference, Object value) {
	    // isChecked still reports the old state here, because the change listener runs before the
	    // new value is applied.
	    if (!activity.enabledPref.isChecked()) {
	        //显示闹钟即将触发的时间
	        activity.showNextTrigger(activity, activity.hour, activity.minute, activity.repeatPref.getRepeat());
	    }
	    
	    return activity.onPreferenceChange(preference, value);
	}

}
