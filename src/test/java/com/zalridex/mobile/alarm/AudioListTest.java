package com.zalridex.mobile.alarm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.alarm.widget.Alarm;
import com.zalridex.mobile.alarm.widget.AlarmConfirmDialog;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.AlarmAudioEntity;
import com.zalridex.mobile.util.CommonUtil;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The heard and published audios, and one of them as every alarm's ringtone. */
@RunWith(RobolectricTestRunner.class)
public class AudioListTest {

	@Test
	public void setsAHeardAudioAsTheAlarmsRingtone() throws Exception {
		AlarmServer.audioFrom("13800018105", "Jim", "13800018106");
		int id = SetAlarmTest.addAlarm(new Alarm());
		// Today's audio, given to the listener, is in its history
		AlarmAudioEntity given = new ApiClient(RuntimeEnvironment.getApplication()).fetchRecord()
				.getRecord();
		final AudioListActivity activity = Robolectric.buildActivity(AudioListActivity.class).setup().get();
		final ListView heard = (ListView) activity.findViewById(R.id.audiolist_history);
		TestSupport.waitFor(20, () -> heard.getAdapter().getCount() == 2);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(given.getPoster_name(), ((TextView) heard.getChildAt(1).findViewById(R.id.nameView)).getText().toString());

		heard.performItemClick(heard.getChildAt(1), 1, 0);
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
		TestSupport.waitFor(20, () -> "Alarm sound set".equals(ShadowToast.getTextOfLatestToast()));
		File sound = new File(AlarmConfirmDialog.getAlarm(activity.getContentResolver(), id).ringtone.toString());
		InputStream served = new URL(CommonUtil.getFullUrl(given.getData_url())).openStream();
		assertArrayEquals(served.readAllBytes(), Files.readAllBytes(sound.toPath()));
		served.close();

		// a pull let go folds back, the list has no pull listener
		long t = android.os.SystemClock.uptimeMillis();
		heard.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
		for (int y = 60; y <= 610; y += 50) {
			heard.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y, 0));
		}
		heard.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 610, 0));
		assertEquals(View.GONE, heard.findViewById(R.id.pull_to_refresh_progress).getVisibility());

		activity.findViewById(R.id.audiolist_publish_tab).performClick();
		final ListView published = (ListView) activity.findViewById(R.id.audiolist_publish);
		TestSupport.waitFor(20, () -> published.getAdapter().getCount() == 2);
	}
}
