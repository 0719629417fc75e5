package com.zalridex.mobile.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalridex.mobile.alarm.widget.Alarm;
import com.zalridex.mobile.alarm.widget.AlarmConfirmDialog;

/**
 * Rings the alarm that AlarmConfirmDialog.setNextAlert scheduled: opens AlarmShowActivity, switches
 * a one-time alarm off and schedules the next one.
 */
public class AlarmAlertReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		int id = intent.getIntExtra(AlarmConfirmDialog.ALARM_ID, -1);
		Alarm alarm = AlarmConfirmDialog.getAlarm(context.getContentResolver(), id);
		// Deleted since it was scheduled
		if (alarm == null) {
			AlarmConfirmDialog.setNextAlert(context);
			return;
		}
		if (alarm.repeat.isRepeatSet()) {
			AlarmConfirmDialog.setNextAlert(context);
		} else {
			AlarmConfirmDialog.enableAlarm(context, id, false);
		}

		Intent show = new Intent(context, AlarmShowActivity.class);
		show.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(show);
	}
}
