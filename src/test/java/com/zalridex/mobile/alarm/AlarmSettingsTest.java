package com.zalridex.mobile.alarm;

import static org.junit.Assert.assertEquals;

import android.provider.Settings;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The alarm in silent mode setting. */
@RunWith(RobolectricTestRunner.class)
public class AlarmSettingsTest {

	@Test
	public void unticksAlarmInSilentMode() {
		AlarmSettingsActivity activity = Robolectric.buildActivity(AlarmSettingsActivity.class).setup().get();
		ListView list = activity.getListView();
		list.performItemClick(null, 0, 0);

		int flags = Settings.System.getInt(activity.getContentResolver(),
				Settings.System.MODE_RINGER_STREAMS_AFFECTED, 0);
		assertEquals(0x10, flags & 0x10);
	}
}
