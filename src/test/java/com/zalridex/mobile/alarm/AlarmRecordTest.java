package com.zalridex.mobile.alarm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalridex.mobile.R;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.AlarmAudioEntity;
import com.zalridex.mobile.util.CommonUtil;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import stubserver.ApiServer;

/** Record a message, play it back, upload it. */
@RunWith(RobolectricTestRunner.class)
public class AlarmRecordTest {

	@Test
	public void recordsPlaysAndUploads() throws Exception {
		ApiClient api = AlarmServer.signIn("13800018103", "Lily");
		AlarmRecordActivity activity = record(new byte[] { 4, 5, 6 });

		activity.findViewById(R.id.playRecordButton).performClick();
		assertFalse(activity.findViewById(R.id.uploadRecordButton).isEnabled());
		// The end of playback gives the other buttons back
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(activity.findViewById(R.id.uploadRecordButton).isEnabled());

		activity.findViewById(R.id.uploadRecordButton).performClick();
		TestSupport.waitFor(20, () -> "Recording uploaded".equals(ShadowToast.getTextOfLatestToast()));
		List<AlarmAudioEntity> mine = api.fetchUserRecords().getRecords();
		assertEquals(1, mine.size());
		InputStream in = new URL(CommonUtil.getFullUrl(mine.get(0).getData_url())).openStream();
		assertArrayEquals(new byte[] { 4, 5, 6 }, in.readAllBytes());
		in.close();
	}

	@Test
	public void refusedUploadSaysSoAndCanBeRetried() throws Exception {
		// Signed in as nobody, the server refuses the upload
		ApiServer.start();
		AlarmRecordActivity activity = record(new byte[] { 7 });

		activity.findViewById(R.id.uploadRecordButton).performClick();
		TestSupport.waitFor(20, () -> "Recording upload failed".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(activity.findViewById(R.id.uploadRecordButton).isEnabled());
	}

	/** Records with the record button; Robolectric's recorder writes no sound, so bytes stand in. */
	private static AlarmRecordActivity record(byte[] bytes) throws Exception {
		AlarmRecordActivity activity = Robolectric.buildActivity(AlarmRecordActivity.class).setup().get();
		activity.findViewById(R.id.recordButton).performClick();
		activity.findViewById(R.id.recordButton).performClick();
		String path = ReflectionHelpers.getField(activity, "recordPath");
		FileOutputStream out = new FileOutputStream(path);
		out.write(bytes);
		out.close();
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
		return activity;
	}
}
