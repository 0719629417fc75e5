package com.zalridex.mobile.alarm.widget;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Uri and columns of the alarms table served by dao.AlarmProvider.
 */
public final class AlarmWidgetUris implements BaseColumns {

	public static final Uri CONTENT_URI = Uri.parse("content://com.zalridex.mobile.alarm/alarm");

	public static final String HOUR = "hour";
	public static final String MINUTES = "minutes";
	/** Repeat days, bits of AlarmRepeat */
	public static final String DAYS_OF_WEEK = "daysofweek";
	/** Trigger time in ms of a one-time alarm */
	public static final String ALARM_TIME = "alarmtime";
	public static final String ENABLED = "enabled";
	public static final String VIBRATE = "vibrate";
	/** Label */
	public static final String MESSAGE = "message";
	/** Ringtone uri, empty for silent */
	public static final String ALERT = "alert";

	public static final String DEFAULT_SORT_ORDER = HOUR + ", " + MINUTES + " ASC";

	private AlarmWidgetUris() {
	}
}
