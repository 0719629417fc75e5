package com.zalridex.mobile.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.alarm.widget.Alarm;
import com.zalridex.mobile.alarm.widget.AlarmConfirmDialog;
import com.zalridex.mobile.api.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The scheduled alarm fires, and the ring screen plays the wake-up audio. */
@RunWith(RobolectricTestRunner.class)
public class AlarmAlertTest {

	@Test
	public void firedAlarmOpensTheRingScreenAndSwitchesOff() throws Exception {
		AlarmServer.audioFrom("13800018107", "Kate", "13800018108");
		Application app = RuntimeEnvironment.getApplication();
		Alarm alarm = new Alarm();
		alarm.enabled = true;
		int id = SetAlarmTest.addAlarm(alarm);

		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		alarms.fireAlarm(alarms.peekNextScheduledAlarm());
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(AlarmConfirmDialog.getAlarm(app.getContentResolver(), id).enabled);

		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(AlarmShowActivity.class.getName(), opened.getComponent().getClassName());
		AlarmShowActivity ring = Robolectric.buildActivity(AlarmShowActivity.class, opened).setup().get();
		final TextView name = (TextView) ring.findViewById(R.id.alarm_show_name);
		final TextView status = (TextView) ring.findViewById(R.id.alarm_show_status);
		// Downloaded and played: the end of the clip is broadcast to the screen
		TestSupport.waitFor(20, () -> "Playing".equals(status.getText().toString()));
		assertEquals(new ApiClient(app).fetchUserHistory().getHistories().get(0).getRecord().getPoster_name(),
				name.getText().toString());
	}
}
