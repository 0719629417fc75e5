package com.zalridex.mobile.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.ServerRule;
import com.zalridex.mobile.api.ApiClient;

import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the settings, input, picker, bound page and share tests share: a user on the server
 * stand-in (phones must be new to it), the app's list dialog, and waiting for background work.
 */
final class SettingsFixture {

	private SettingsFixture() {
	}

	/** Registers phone with the server stand-in (ServerRule) and signs the app in with it. */
	static ApiClient signUp(String phone) throws Exception {
		ApiClient api = new ApiClient(RuntimeEnvironment.getApplication());
		String id = String.valueOf(api.fetchMoodBean("ask_code", null, phone, null, null, null, null, null)
				.getUser_id());
		api.fetchMoodBean("check_code", id, ServerRule.smsCode(phone), null, null, null, null, null);
		api.fetchMoodBean("register", id, null, "secret1", "Tester", "1", "Uni", "4");
		assertEquals("success", api.login("email_login", phone, "secret1"));
		return api;
	}

	/** Taps option index of the list dialog shown last (ListDialogs; row 0 is its title). */
	static void pickFromListDialog(int index) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView list = (ListView) dialog.findViewById(R.id.listViewRef);
		list.performItemClick(null, index + 1, index + 1);
	}

	/** Runs the main looper while the background work goes on, until done holds (at most 20 s). */
	static void waitFor(Callable<Boolean> done) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.call()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(50);
		}
	}
}
