package com.zalridex.mobile.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import com.zalridex.mobile.R;
import com.zalridex.mobile.alarm.widget.Alarm;
import com.zalridex.mobile.alarm.widget.AlarmConfirmDialog;
import com.zalridex.mobile.alarm.widget.AlarmRepeat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Jobs 3 and 4: create an alarm, choose its sound. */
@RunWith(RobolectricTestRunner.class)
public class SetAlarmTest {

	@Test
	public void newAlarmIsStoredAndScheduled() {
		SetAlarmActivity activity = Robolectric.buildActivity(SetAlarmActivity.class).setup().get();
		// A new alarm asks for its time first
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateTime(7, 30);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		activity.findViewById(R.id.cancel).performClick();

		Alarm stored = onlyAlarm(activity);
		assertEquals(7, stored.hour);
		assertEquals(30, stored.minute);
		assertTrue(stored.enabled);
		ShadowAlarmManager.ScheduledAlarm scheduled = shadowOf(
				(AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
		assertEquals(AlarmConfirmDialog.calculateNextTrigger(7, 30, new AlarmRepeat(0)).getTimeInMillis(),
				scheduled.triggerAtTime);
		Intent fire = shadowOf(scheduled.operation).getSavedIntent();
		assertEquals(AlarmAlertReceiver.class.getName(), fire.getComponent().getClassName());
		assertEquals(stored.id, fire.getIntExtra("alarm_id", -1));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Alarm set for"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void ringtoneFromSystemPickerIsSaved() {
		Alarm alarm = new Alarm();
		int id = addAlarm(alarm);
		SetAlarmActivity activity = Robolectric.buildActivity(SetAlarmActivity.class,
				new Intent().putExtra("alarm_id", id)).setup().get();
		activity.onPreferenceTreeClick(activity.getPreferenceScreen(), activity.findPreference("alarm"));
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);

		ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.intent.getAction());
		Uri chosen = Uri.parse("content://media/internal/audio/media/7");
		// The system picker only offers sounds the device can play
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, chosen),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
		shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
				new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, chosen));
		activity.onBackPressed();

		assertEquals(chosen.toString(), PreferenceManager.getDefaultSharedPreferences(activity)
				.getString("pref_alarm_ringtone", null));
		assertEquals(chosen, onlyAlarm(activity).ringtone);
	}

	/** Unticking vibrate on an existing alarm and pressing back keeps the alarm silent. */
	@Test
	public void backKeyKeepsTheEditedVibrateSetting() {
		int id = addAlarm(new Alarm());
		SetAlarmActivity activity = Robolectric.buildActivity(SetAlarmActivity.class,
				new Intent().putExtra("alarm_id", id)).setup().get();
		activity.getListView().performItemClick(null, 3, 0); // the vibrate checkbox
		shadowOf(Looper.getMainLooper()).idle();

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

		assertFalse(onlyAlarm(activity).vibrate);
		assertTrue(activity.isFinishing());
	}

	static int addAlarm(Alarm alarm) {
		AlarmConfirmDialog.addAlarm(RuntimeEnvironment.getApplication(), alarm);
		return alarm.id;
	}

	static Alarm onlyAlarm(Context context) {
		Cursor cursor = AlarmConfirmDialog.getAlarmsCursor(context.getContentResolver());
		assertEquals(1, cursor.getCount());
		cursor.moveToFirst();
		Alarm alarm = new Alarm(cursor);
		cursor.close();
		return alarm;
	}
}
