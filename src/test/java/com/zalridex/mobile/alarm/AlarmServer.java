package com.zalridex.mobile.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.zalridex.mobile.api.ApiClient;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

import stubserver.ApiServer;

/**
 * What the alarm tests share: users on the server stand-in, a wake-up audio uploaded by one of
 * them, and waiting for background work. Phones must be new to the server (its state lasts for
 * the whole run).
 */
final class AlarmServer {

	private AlarmServer() {
	}

	/** Registers phone with the server stand-in and signs the app in with it (prefs "account"). */
	static ApiClient signIn(String phone, String name) throws Exception {
		ApiServer.start();
		ApiClient api = new ApiClient(RuntimeEnvironment.getApplication());
		String id = String.valueOf(api.fetchMoodBean("ask_code", null, phone, null, null, null, null, null)
				.getUser_id());
		api.fetchMoodBean("check_code", id, ApiServer.lastSmsCode(phone), null, null, null, null, null);
		api.fetchMoodBean("register", id, null, "secret1", name, "1", "Uni", "4");
		assertEquals("success", api.login("email_login", phone, "secret1"));
		return api;
	}

	/** poster uploads a wake-up audio, then the app is signed in as phone. */
	static void audioFrom(String posterPhone, String posterName, String phone) throws Exception {
		ApiClient poster = signIn(posterPhone, posterName);
		assertEquals("success", poster.uploadFileWithName(file("AUDIO_1.amr", new byte[] { 1, 2, 3 }), "data")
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

	/** Runs the main looper while the background tasks work, until done holds (at most 20 s). */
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
