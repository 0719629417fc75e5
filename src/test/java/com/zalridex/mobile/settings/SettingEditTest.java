package com.zalridex.mobile.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.activity.SetPWDActivity;
import com.zalridex.mobile.activity.SettingEditActivity;
import com.zalridex.mobile.config.AppConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingEditTest {

	private static SettingEditActivity open() {
		return Robolectric.buildActivity(SettingEditActivity.class).setup().get();
	}

	private static String text(SettingEditActivity settings, int id) {
		return ((TextView) settings.findViewById(id)).getText().toString();
	}

	/** The rows of the list dialog shown last: its title, its options and the cancel row. */
	private static List<Object> dialogRows() {
		ListAdapter rows = ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listViewRef)).getAdapter();
		List<Object> shown = new ArrayList<>();
		for (int i = 0; i < rows.getCount(); i++) {
			shown.add(rows.getItem(i));
		}
		return shown;
	}

	/** Each switch is stored, and its row and dialog name one state each: at start, after a tap, in the dialog. */
	@Test
	public void storesEachSwitchInItsPref() {
		SettingEditActivity settings = open();
		assertEquals("Speaker", text(settings, R.id.audio_mode_switch));
		// GexinMsgReceiver plays method 0 as a sound and vibrates for 1
		assertEquals("Sound", text(settings, R.id.notify_method_switch));
		settings.findViewById(R.id.notification_item).performClick();
		SettingsFixture.pickFromListDialog(0);
		settings.findViewById(R.id.audio_mode_item).performClick();
		assertEquals(Arrays.asList("Switch to earpiece?", "OK", "Cancel"), dialogRows());
		SettingsFixture.pickFromListDialog(0);
		settings.findViewById(R.id.notify_method_item).performClick();
		assertEquals("Switch to vibrate?", dialogRows().get(0));
		SettingsFixture.pickFromListDialog(0);
		assertEquals("Earpiece", text(settings, R.id.audio_mode_switch));
		assertEquals("Vibrate", text(settings, R.id.notify_method_switch));

		SharedPreferences prefs = settings.getSharedPreferences("account", Context.MODE_PRIVATE);
		assertFalse(prefs.getBoolean("message_notification", true));
		assertEquals(1, prefs.getInt("audio_mode", 0));
		assertEquals(AudioManager.MODE_IN_CALL,
				((AudioManager) settings.getSystemService(Context.AUDIO_SERVICE)).getMode());
		assertEquals(1, prefs.getInt("new_msg_notify_method", 0));

		SettingEditActivity again = open();
		assertEquals(text(settings, R.id.audio_mode_switch), text(again, R.id.audio_mode_switch));
		assertEquals(text(settings, R.id.notify_method_switch), text(again, R.id.notify_method_switch));
		again.findViewById(R.id.audio_mode_item).performClick();
		assertEquals("Switch to speaker?", dialogRows().get(0));
		SettingsFixture.pickFromListDialog(0);
		again.findViewById(R.id.notify_method_item).performClick();
		assertEquals("Switch to sound?", dialogRows().get(0));
		SettingsFixture.pickFromListDialog(0);
		assertEquals("Speaker", text(again, R.id.audio_mode_switch));
		assertEquals("Sound", text(again, R.id.notify_method_switch));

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
