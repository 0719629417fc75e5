package com.zalridex.mobile.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalridex.mobile.ServerRule;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.util.CommonUtil;

import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

/**
 * What the message and chat tests share: users on the server stand-in (phones must be new to it,
 * its state lasts for the whole run) and waiting for background work.
 */
final class MessageFixture {

	static final String PASSWORD = "secret1";

	private MessageFixture() {
	}

	/** Registers phone with the server stand-in (ServerRule), signs the app in with it and gives its user id. */
	static int signUp(String phone, String name) throws Exception {
		ApiClient api = new ApiClient(RuntimeEnvironment.getApplication());
		String id = String.valueOf(api.fetchMoodBean("ask_code", null, phone, null, null, null, null, null)
				.getUser_id());
		api.fetchMoodBean("check_code", id, ServerRule.smsCode(phone), null, null, null, null, null);
		api.fetchMoodBean("register", id, null, PASSWORD, name, "1", "Uni", "4");
		signIn(phone);
		return CommonUtil.getUserId(RuntimeEnvironment.getApplication());
	}

	/** Signs the app in with a registered phone. */
	static ApiClient signIn(String phone) throws Exception {
		ApiClient api = new ApiClient(RuntimeEnvironment.getApplication());
		assertEquals("success", api.login("email_login", phone, PASSWORD));
		return api;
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
