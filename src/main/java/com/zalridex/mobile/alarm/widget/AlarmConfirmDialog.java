package com.zalridex.mobile.alarm.widget;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.zalridex.mobile.R;
import com.zalridex.mobile.alarm.AlarmAlertReceiver;

import java.util.Calendar;

/**
 * Reads and writes the alarms through dao.AlarmProvider, and keeps one AlarmManager wake-up set for
 * the next enabled alarm. show() asks before deleting an alarm.
 */
public final class AlarmConfirmDialog {

	/** Action of the broadcast that rings an alarm */
	public static final String ALARM_ALERT_ACTION = "com.zalridex.mobile.alarm.ALARM_ALERT";
	/** Int extra of that broadcast: the alarm's id */
	public static final String ALARM_ID = "alarm_id";

	private AlarmConfirmDialog() {
	}

	/** All alarms, earliest time first. */
	public static Cursor getAlarmsCursor(ContentResolver cr) {
		return cr.query(AlarmWidgetUris.CONTENT_URI, null, null, null,
				AlarmWidgetUris.DEFAULT_SORT_ORDER);
	}

	/** The alarm with this id, or null when there is none. */
	public static Alarm getAlarm(ContentResolver cr, int id) {
		Cursor cursor = cr.query(ContentUris.withAppendedId(AlarmWidgetUris.CONTENT_URI, id),
				null, null, null, null);
		Alarm alarm = null;
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				alarm = new Alarm(cursor);
			}
			cursor.close();
		}
		return alarm;
	}

	/** The next time at hour:minute on or after now that falls on a day of repeat. */
	public static Calendar calculateNextTrigger(int hour, int minute, AlarmRepeat repeat) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis());

		int nowHour = c.get(Calendar.HOUR_OF_DAY);
		int nowMinute = c.get(Calendar.MINUTE);

		// Already past today: start from tomorrow
		if (hour < nowHour || (hour == nowHour && minute <= nowMinute)) {
			c.add(Calendar.DAY_OF_YEAR, 1);
		}
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, minute);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);

		int addDays = repeat.getNextAlarm(c);
		if (addDays > 0) {
			c.add(Calendar.DAY_OF_WEEK, addDays);
		}
		return c;
	}

	private static long calculateAlarm(Alarm alarm) {
		return calculateNextTrigger(alarm.hour, alarm.minute, alarm.repeat).getTimeInMillis();
	}

	private static ContentValues createContentValues(Alarm alarm) {
		ContentValues values = new ContentValues(8);
		// Only a one-time alarm keeps its trigger time
		long time = 0;
		if (!alarm.repeat.isRepeatSet()) {
			time = calculateAlarm(alarm);
		}
		values.put(AlarmWidgetUris.ENABLED, alarm.enabled ? 1 : 0);
		values.put(AlarmWidgetUris.HOUR, alarm.hour);
		values.put(AlarmWidgetUris.MINUTES, alarm.minute);
		values.put(AlarmWidgetUris.ALARM_TIME, time);
		values.put(AlarmWidgetUris.DAYS_OF_WEEK, alarm.repeat.getCoded());
		values.put(AlarmWidgetUris.VIBRATE, alarm.vibrate ? 1 : 0);
		values.put(AlarmWidgetUris.MESSAGE, alarm.label);
		// A null ringtone is stored as empty, which means silent
		values.put(AlarmWidgetUris.ALERT, alarm.ringtone == null ? "" : alarm.ringtone.toString());
		return values;
	}

	/** Stores a new alarm, sets its id and returns its next trigger time in ms. */
	public static long addAlarm(Context context, Alarm alarm) {
		Uri uri = context.getContentResolver().insert(AlarmWidgetUris.CONTENT_URI,
				createContentValues(alarm));
		alarm.id = (int) ContentUris.parseId(uri);
		long timeInMillis = calculateAlarm(alarm);
		setNextAlert(context);
		return timeInMillis;
	}

	/** Stores the alarm's row and returns its next trigger time in ms. */
	public static long updateAlarm(Context context, Alarm alarm) {
		context.getContentResolver().update(
				ContentUris.withAppendedId(AlarmWidgetUris.CONTENT_URI, alarm.id),
				createContentValues(alarm), null, null);
		long timeInMillis = calculateAlarm(alarm);
		setNextAlert(context);
		return timeInMillis;
	}

	public static void enableAlarm(Context context, int id, boolean enabled) {
		ContentResolver cr = context.getContentResolver();
		ContentValues values = new ContentValues(2);
		values.put(AlarmWidgetUris.ENABLED, enabled ? 1 : 0);
		// A one-time alarm switched on gets a fresh trigger time
		if (enabled) {
			Alarm alarm = getAlarm(cr, id);
			if (alarm == null) {
				return;
			}
			long time = 0;
			if (!alarm.repeat.isRepeatSet()) {
				time = calculateAlarm(alarm);
			}
			values.put(AlarmWidgetUris.ALARM_TIME, time);
		} else {
			values.put(AlarmWidgetUris.ALARM_TIME, 0);
		}
		cr.update(ContentUris.withAppendedId(AlarmWidgetUris.CONTENT_URI, id), values, null, null);
		setNextAlert(context);
	}

	public static void deleteAlarm(Context context, int id) {
		if (id == -1) {
			return;
		}
		context.getContentResolver().delete(
				ContentUris.withAppendedId(AlarmWidgetUris.CONTENT_URI, id), null, null);
		setNextAlert(context);
	}

	/** Asks whether to delete the alarm with this id; yes deletes it and closes the screen. */
	public static void show(final Activity activity, final int id) {
		new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.delete_alarm))
				.setMessage(activity.getString(R.string.delete_alarm_confirm))
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						deleteAlarm(activity, id);
						activity.finish();
					}
				}).setNegativeButton(android.R.string.cancel, null).show();
	}

	/**
	 * Sets the AlarmManager wake-up for the enabled alarm that rings first, or cancels it when no
	 * alarm is enabled.
	 */
	public static void setNextAlert(Context context) {
		Alarm next = null;
		long nextTime = Long.MAX_VALUE;
		Cursor cursor = context.getContentResolver().query(AlarmWidgetUris.CONTENT_URI, null,
				AlarmWidgetUris.ENABLED + "=?", new String[] { "1" }, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				Alarm alarm = new Alarm(cursor);
				long time = calculateAlarm(alarm);
				if (time < nextTime) {
					nextTime = time;
					next = alarm;
				}
			}
			cursor.close();
		}

		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(ALARM_ALERT_ACTION);
		intent.setClass(context, AlarmAlertReceiver.class);
		if (next == null) {
			PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent,
					PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			am.cancel(sender);
		} else {
			intent.putExtra(ALARM_ID, next.id);
			PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent,
					PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			am.set(AlarmManager.RTC_WAKEUP, nextTime, sender);
		}
	}
}
