package com.zalridex.mobile.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.alarm.widget.Alarm;
import com.zalridex.mobile.alarm.widget.AlarmConfirmDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The alarm list, its on/off switch, its row and its footer. */
@RunWith(RobolectricTestRunner.class)
public class AlarmSetTest {

	@Test
	public void switchesAnAlarmOnAndOpensIt() {
		int id = SetAlarmTest.addAlarm(new Alarm());
		AlarmSetActivity activity = Robolectric.buildActivity(AlarmSetActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.alarms_list);
		shadowOf(Looper.getMainLooper()).idle();
		View row = list.getChildAt(1);

		AlarmPlayTest.touch(row.findViewById(R.id.chkSchedule));
		assertTrue(AlarmConfirmDialog.getAlarm(activity.getContentResolver(), id).enabled);
		assertEquals(id, shadowOf(shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE))
				.peekNextScheduledAlarm().operation).getSavedIntent().getIntExtra("alarm_id", -1));

		list.performItemClick(row, 1, list.getItemIdAtPosition(1));
		Intent edit = shadowOf(activity).getNextStartedActivity();
		assertEquals(SetAlarmActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals(id, edit.getIntExtra("alarm_id", -1));

		activity.findViewById(R.id.addalarm).performClick();
		assertEquals(AlarmSettingsActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
