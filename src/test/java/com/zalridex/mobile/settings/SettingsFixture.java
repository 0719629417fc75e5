package com.zalridex.mobile.settings;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.ListView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.api.ApiClient;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the settings, input, picker, bound page and share tests share: a user on the server
 * stand-in (phones must be new to it) and the app's list dialog.
 */
final class SettingsFixture {

	private SettingsFixture() {
	}

	/** Registers phone with the server stand-in (ServerRule) and signs the app in with it. */
	static ApiClient signUp(String phone) throws Exception {
		TestSupport.registerPhoneUser(phone, "secret1", "Tester", "Uni");
		ApiClient api = new ApiClient(RuntimeEnvironment.getApplication());
		assertEquals("success", api.login("email_login", phone, "secret1"));
		return api;
	}

	/** Taps option index of the list dialog shown last (ListDialogs; row 0 is its title). */
	static void pickFromListDialog(int index) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView list = (ListView) dialog.findViewById(R.id.listViewRef);
		list.performItemClick(null, index + 1, index + 1);
	}
}
