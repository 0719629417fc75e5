package com.zalridex.mobile.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Looper;

import com.zalridex.mobile.R;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.activity.SetPWDActivity;
import com.zalridex.mobile.activity.SettingEditActivity;
import com.zalridex.mobile.config.AppConstants;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 1: the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingEditTest {

	private static SettingEditActivity open() {
		return Robolectric.buildActivity(SettingEditActivity.class).setup().get();
	}

	@Test
	public void storesEachSwitchInItsPref() {
		SettingEditActivity settings = open();
		settings.findViewById(R.id.notification_item).performClick();
		SettingsFixture.pickFromListDialog(0);
		settings.findViewById(R.id.audio_mode_item).performClick();
		SettingsFixture.pickFromListDialog(0);
		settings.findViewById(R.id.notify_method_item).performClick();
		SettingsFixture.pickFromListDialog(0);

		SharedPreferences prefs = settings.getSharedPreferences("account", Context.MODE_PRIVATE);
		assertFalse(prefs.getBoolean("message_notification", true));
		assertEquals(1, prefs.getInt("audio_mode", 0));
		assertEquals(AudioManager.MODE_IN_CALL,
				((AudioManager) settings.getSystemService(Context.AUDIO_SERVICE)).getMode());
		assertEquals(1, prefs.getInt("new_msg_notify_method", 0));

		settings.findViewById(R.id.password_item).performClick();
		assertEquals(SetPWDActivity.class.getName(),
				shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void checkForUpdateAnswersNoUpdate() {
		SettingEditActivity settings = open();
		settings.findViewById(R.id.check_update_item).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(settings.getString(R.string.upadte_no), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void clearsDownloadedDataAndImageCache() throws Exception {
		SettingEditActivity settings = open();
		File voice = new File(AppConstants.audioDir, "AUDIO_old.amr");
		voice.getParentFile().mkdirs();
		assertTrue(voice.createNewFile());
		settings.findViewById(R.id.clear_item).performClick();
		SettingsFixture.pickFromListDialog(0);
		assertFalse(voice.exists());

		ShadowToast.reset();
		settings.findViewById(R.id.clear_other_item).performClick();
		SettingsFixture.pickFromListDialog(0);
		TestSupport.waitFor(20, () -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(settings.getString(R.string.clean_cache_run), ShadowToast.getTextOfLatestToast());
	}
}
