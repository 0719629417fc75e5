package com.zalridex.mobile.alarm;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.api.ApiClient;

import java.io.File;
import java.io.FileOutputStream;
import org.robolectric.RuntimeEnvironment;

import stubserver.ApiServer;

/**
 * What the alarm tests share: users on the server stand-in and a wake-up audio uploaded by one of
 * them. Phones must be new to the server (its state lasts for the whole run).
 */
final class AlarmServer {

	private AlarmServer() {
	}

	/** Registers phone with the server stand-in and signs the app in with it (prefs "account"). */
	static ApiClient signIn(String phone, String name) throws Exception {
		ApiServer.start();
		TestSupport.registerPhoneUser(phone, "secret1", name, "Uni");
		ApiClient api = new ApiClient(RuntimeEnvironment.getApplication());
		assertEquals("success", api.login("email_login", phone, "secret1"));
		return api;
	}

	/** poster uploads a wake-up audio, then the app is signed in as phone. */
	static void audioFrom(String posterPhone, String posterName, String phone) throws Exception {
		ApiClient poster = signIn(posterPhone, posterName);
		assertEquals("success", poster.uploadRecord(file("AUDIO_1.amr", new byte[] { 1, 2, 3 }), "data")
				.getString("status"));
		signIn(phone, "Listener");
	}

	static File file(String name, byte[] bytes) throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		File file = new File(context.getCacheDir(), name);
		FileOutputStream out = new FileOutputStream(file);
		out.write(bytes);
		out.close();
		return file;
	}
}
