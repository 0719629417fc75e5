/*
 * Edits a single alarm in a preference screen: enabled, time, repeat, vibrate and ringtone. An
 * intent with no "alarm_id" creates a new alarm: the time picker opens at once and nothing is
 * saved until a time is chosen. Saving or going back writes the alarm through AlarmConfirmDialog,
 * and the ringtone comes from the system picker or an audio file chooser that report back through
 * onActivityResult.
 */
package com.zalridex.mobile.alarm;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TimePicker;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.alarm.widget.Alarm;
import com.zalridex.mobile.alarm.widget.AlarmConfirmDialog;
import com.zalridex.mobile.alarm.widget.AlarmPreference;
import com.zalridex.mobile.alarm.widget.AlarmRepeat;
import com.zalridex.mobile.alarm.widget.RepeatPreference;
import com.zalridex.mobile.alarm.widget.ToastUtils;

import java.util.Calendar;

/**
 * Manages each alarm
 */
public class SetAlarmActivity extends PreferenceActivity implements
		TimePickerDialog.OnTimeSetListener, Preference.OnPreferenceChangeListener {

	/**
	 * Static, so one main-thread handler serves every instance; it defers checks until after a
	 * preference change is applied.
	 */
	private static final Handler handler = new Handler();
	CheckBoxPreference enabledPref;
	private Preference timePref;
	private AlarmPreference alarmPref;
	private CheckBoxPreference vibratePref;
	RepeatPreference repeatPref;

	// Is a new alarm still waiting for its time?
	private boolean pendingNew;

	int alarmId;
	int hour;
	int minute;
	Alarm alarm;

	/** Called when this activity is created */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_alarm);
		addPreferencesFromResource(R.xml.alarm_prefs);

		enabledPref = (CheckBoxPreference) findPreference("enabled");
		enabledPref
				.setOnPreferenceChangeListener(new AlarmSwitchChangeListener(this));
		timePref = findPreference("time");
		alarmPref = (AlarmPreference) findPreference("alarm");
		alarmPref.setOnPreferenceChangeListener(this);
		vibratePref = (CheckBoxPreference) findPreference("vibrate");
		vibratePref.setOnPreferenceChangeListener(this);
		repeatPref = (RepeatPreference) findPreference("setRepeat");
		repeatPref.setOnPreferenceChangeListener(this);

		// -1 marks a new alarm, built with Alarm's defaults instead of being read from the
		// provider.
		alarmId = getIntent().getIntExtra("alarm_id", -1);
		alarm = (alarmId == -1) ? new Alarm() : AlarmConfirmDialog.getAlarm(
				getContentResolver(), alarmId);
		// The alarm was deleted, the intent is obsolete, just return
		if (alarm == null) {
			finish();
			return;
		}
		loadAlarm(alarm);

		getListView().setItemsCanFocus(true);

		// Set the buttons
		((Button) findViewById(R.id.cancel)).setOnClickListener(new SaveAlarmClickListener(this));
		Button save = (Button) findViewById(R.id.save);
		// Stays disabled until onTimeSet or a change check calls enableSave.
		save.setEnabled(false);
		save.setOnClickListener(new ConfirmAlarmClickListener(this, save));

		if (alarmId == -1) {
			pendingNew = true;
			// Set the alarm time with a TimePickerDialog
			showTimePicker();
		}
	}

	private void showTimePicker() {
		TimePickerDialog d = new TimePickerDialog(this, this, hour, minute,
				DateFormat.is24HourFormat(this));
		d.show();
	}

	/**
	 * Clears pendingNew, so backing out now saves the alarm. It also enables the alarm and
	 * refreshes the time summary from the new hour and minute.
	 */
	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		pendingNew = false;
		hour = hourOfDay;
		this.minute = minute;
		updateSummary();
		enabledPref.setChecked(true);
		// Enable the save button
		enableSave();
	}

	/**
	 * Works out when the alarm fires next for this hour, minute and repeat, and shows the time
	 * until then.
	 */
	static void showNextTrigger(Context context, int hour, int minute,
			AlarmRepeat repeat) {
		Calendar trigger = AlarmConfirmDialog.calculateNextTrigger(hour, minute,
				repeat);
		showTimeUntil(context, trigger.getTimeInMillis());
	}

	/**
	 * Splits the remaining time into days, hours and minutes for a long toast.
	 */
	static void showTimeUntil(Context context, long triggerTime) {
		long time = triggerTime - System.currentTimeMillis();

		// Example: 1 day 3 h 25 min gives days 1, hours 27 then 27 % 24 = 3, and minutes 1645 then
		// 1645 % 60 = 25.
		long days = time / DateUtils.DAY_IN_MILLIS;
		long hours = (time / DateUtils.HOUR_IN_MILLIS);
		long minutes = (time / DateUtils.MINUTE_IN_MILLIS);
		hours %= 24;
		minutes %= 60;

		final String daySeq = days == 0 ? "" : days == 1 ? context
				.getString(R.string.day) : context.getString(R.string.days,
				Long.toString(days));
		final String hourSeq = hours == 0 ? "" : hours == 1 ? context
				.getString(R.string.hour) : context.getString(R.string.hours,
				Long.toString(hours));
		final String minSeq = minutes == 0 ? "" : minutes == 1 ? context
				.getString(R.string.minute) : context.getString(
				R.string.minutes, Long.toString(minutes));

		final boolean dispDays = days > 0;
		final boolean dispHour = hours > 0;
		final boolean dispMinute = minutes > 0;

		// Bit mask over the nonzero parts, selecting one of 8 format strings. Days and minutes
		// with no hours give 1 | 4 = 5.
		final int index = (dispDays ? 1 : 0) | (dispHour ? 2 : 0)
				| (dispMinute ? 4 : 0);

		final String[] formats = context.getResources().getStringArray(
				R.array.set_next);
		final String select = String.format(formats[index], daySeq, hourSeq,
				minSeq);
		Toast toast = Toast.makeText(context, select, Toast.LENGTH_LONG);

		ToastUtils.showToast(toast);

		toast.show();
	}

	final void loadAlarm(Alarm alarm2) {
		alarmId = alarm2.id;
		enabledPref.setChecked(alarm2.enabled);
		hour = alarm2.hour;
		minute = alarm2.minute;
		repeatPref.setRepeat(alarm2.repeat);
		vibratePref.setChecked(alarm2.vibrate);
		alarmPref.setRingtone(alarm2.ringtone);
		updateSummary();
	}

	/**
	 * Shows the next trigger time in 24-hour "kk:mm" or 12-hour "h:mm aa" form, or an empty
	 * summary when no trigger is calculated.
	 */
	private void updateSummary() {
		Calendar trigger = AlarmConfirmDialog.calculateNextTrigger(hour, minute,
				repeatPref.getRepeat());
		String format = DateFormat.is24HourFormat(this) ? "kk:mm" : "h:mm aa";
		timePref.setSummary(trigger == null ? ""
				: (String) DateFormat.format(format, trigger));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			onBackPressed();
			overridePendingTransition(R.anim.close_enter, R.anim.close_leave);
		}
		return false;
	}

	/**
	 * Tapping the time reopens the picker. Tapping the ringtone offers the system alarm tones or a
	 * sound file.
	 */
	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
			Preference preference) {
		if (preference == timePref) {
			showTimePicker();
		} else if (preference == alarmPref) {
			String[] list = new String[] { getString(R.string.ringtone_alarm),
					getString(R.string.sound) };

			(new AlertDialog.Builder(this)).setItems(list,
					new AlarmDialogClickListener(this)).create().show();
		}
		return super.onPreferenceTreeClick(preferenceScreen, preference);
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object o) {
		// The check runs after this method returns true, once the preference holds its new value.
		handler.post(new PreferenceCheckRunnable(this, preference));
		return true;
	}

	final void enableSave() {
		((Button) findViewById(R.id.save)).setEnabled(true);
	}

	/**
	 * Builds a fresh Alarm from the current preference values and returns the time from addAlarm
	 * or updateAlarm.
	 */
	final long saveAlarm() {
		final Alarm newAlarm = new Alarm();
		newAlarm.id = alarmId;
		newAlarm.enabled = enabledPref.isChecked();
		newAlarm.hour = hour;
		newAlarm.minute = minute;
		newAlarm.repeat = repeatPref.getRepeat();
		newAlarm.vibrate = vibratePref.isChecked();
		newAlarm.ringtone = alarmPref.getRingtone();

		long time;
		if (newAlarm.id == -1) {
			time = AlarmConfirmDialog.addAlarm(this, newAlarm);
			// alarmId is read back from newAlarm.id after the add, so a later save updates instead
			// of adding again.
			alarmId = newAlarm.id;
		} else {
			time = AlarmConfirmDialog.updateAlarm(this, newAlarm);
		}
		return time;
	}

	/**
	 * Opens the system ringtone picker for alarm tones, including a silent choice. The previously
	 * chosen tone, or the default alarm tone, is marked as selected, and the result comes back
	 * with request code 3.
	 */
	static void pickAlarmRingtone(SetAlarmActivity activity) {
		String current = PreferenceManager.getDefaultSharedPreferences(
				activity.getApplicationContext()).getString("pref_alarm_ringtone", null);
		Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI, true);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALARM);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI,
				RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true);
		if (current != null) {
			intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(current));
		} else {
			intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
					RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
		}
		activity.startActivityForResult(intent, 3);
	}

	/**
	 * Lets the user choose any audio file; the result comes back with request code 4.
	 */
	static void pickSdcardRingtone(SetAlarmActivity activity) {
		String current = PreferenceManager.getDefaultSharedPreferences(
				activity.getApplicationContext()).getString("pref_sdcard_ringtone", null);
		Uri existing = current != null ? Uri.parse(current) : null;
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("audio/*");
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, existing);
		activity.startActivityForResult(Intent.createChooser(intent, null), 4);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		SharedPreferences.Editor ed = prefs.edit();

		// Cancelled pickers change nothing.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 3:
				Uri uri = data
						.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
				// A null picked Uri means silent was chosen, so the stored Uri is cleared and the
				// silent title is saved.
				if (uri == null) {
					ed.putString("pref_alarm_ringtone_title_name", getString(R.string.silent_title))
							.putString("pref_alarm_ringtone", null)
							.commit();
				} else {
					Ringtone ringtone = RingtoneManager.getRingtone(this, uri);
					ed.putString("pref_alarm_ringtone_title_name",
							ringtone.getTitle(this))
							.putString("pref_alarm_ringtone",
									uri.toString()).commit();
				}

				// Reads back the title committed just above to update the ringtone summary and
				// value.
				String title = prefs.getString("pref_alarm_ringtone_title_name", null);
				if (title != null) {
					alarmPref.setSummary(title);
					alarmPref.setRingtone(uri);
				} else {
					alarmPref.setSummary(getString(R.string.silent_alarm_summary));
				}
				break;
			case 4:
				uri = data.getData();
				// A null file Uri stores nothing, so the title read next is whatever was saved
				// earlier.
				if (uri != null) {
					Ringtone r = RingtoneManager.getRingtone(this, uri);
					ed.putString("pref_sdcard_ringtone_title_name",
							r.getTitle(this))
							.putString("pref_sdcard_ringtone",
									uri.toString()).commit();
				}
				title = prefs.getString("pref_sdcard_ringtone_title_name", null);
				if (title != null) {
					alarmPref.setSummary(title);
					alarmPref.setRingtone(uri);
				} else {
					alarmPref.setSummary(getString(R.string.silent_alarm_summary));
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		// A new alarm whose time was never set is dropped without saving.
		if (!pendingNew) {
			saveAlarm();
		}
		finish();
	}
}
