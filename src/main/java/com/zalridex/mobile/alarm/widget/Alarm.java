package com.zalridex.mobile.alarm.widget;

import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;

import java.util.Calendar;

/**
 * One row of the alarms table.
 */
public final class Alarm {

	public int id;
	public boolean enabled;
	public int hour;
	public int minute;
	public AlarmRepeat repeat;
	/** Next trigger time in ms of a one-time alarm, 0 for a repeating one. */
	public long time;
	public boolean vibrate;
	public String label;
	public Uri ringtone;

	/** A new alarm: no id yet, the current time, no repeat, vibrate, the default alarm sound. */
	public Alarm() {
		id = -1;
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis());
		hour = c.get(Calendar.HOUR_OF_DAY);
		minute = c.get(Calendar.MINUTE);
		vibrate = true;
		repeat = new AlarmRepeat(0);
		ringtone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
	}

	/** Reads the cursor's current row. */
	public Alarm(Cursor c) {
		id = c.getInt(c.getColumnIndexOrThrow(AlarmWidgetUris._ID));
		enabled = c.getInt(c.getColumnIndexOrThrow(AlarmWidgetUris.ENABLED)) == 1;
		hour = c.getInt(c.getColumnIndexOrThrow(AlarmWidgetUris.HOUR));
		minute = c.getInt(c.getColumnIndexOrThrow(AlarmWidgetUris.MINUTES));
		repeat = new AlarmRepeat(c.getInt(c.getColumnIndexOrThrow(AlarmWidgetUris.DAYS_OF_WEEK)));
		time = c.getLong(c.getColumnIndexOrThrow(AlarmWidgetUris.ALARM_TIME));
		vibrate = c.getInt(c.getColumnIndexOrThrow(AlarmWidgetUris.VIBRATE)) == 1;
		label = c.getString(c.getColumnIndexOrThrow(AlarmWidgetUris.MESSAGE));
		String alert = c.getString(c.getColumnIndexOrThrow(AlarmWidgetUris.ALERT));
		// An empty alert means silent
		ringtone = (alert == null || alert.length() == 0) ? null : Uri.parse(alert);
	}
}
