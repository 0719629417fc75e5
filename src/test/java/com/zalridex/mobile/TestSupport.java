package com.zalridex.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zalridex.mobile.api.ApiClient;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the app's flows in tests: waiting for background work, screens, accounts. */
public final class TestSupport {

	private TestSupport() {
	}

	/**
	 * Runs the main looper until the condition holds (background threads and AsyncTasks post their
	 * results there), for at most 10 s.
	 */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("timed out waiting");
	}

	/** The next activity the screen starts, waited for. */
	public static Intent nextStarted(final Activity activity) throws Exception {
		final Intent[] next = new Intent[1];
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				next[0] = shadowOf(activity).getNextStartedActivity();
				return next[0] != null;
			}
		});
		return next[0];
	}

	/** The latest toast's text once it equals the expected one, waited for. */
	public static void waitForToast(final String text) throws Exception {
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	/** Starts the screen the intent names, which must be the given class. */
	public static <T extends Activity> T open(Intent intent, Class<T> type) {
		assertNotNull(intent);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	public static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Registers a phone account on the server stand-in the way the register screen does (ask_code,
	 * check_code, register) and returns its user id. Phone numbers must be unique in the test run.
	 */
	public static int registerPhoneUser(String phone, String password) throws Exception {
		ApiClient api = new ApiClient(context());
		String id = String.valueOf(api.fetchMoodBean("ask_code", null, phone, null, null, null, null, null)
				.getUser_id());
		api.fetchMoodBean("check_code", id, ServerRule.smsCode(phone), null, null, null, null, null);
		assertEquals("success",
				api.fetchMoodBean("register", id, null, password, "李雷", "1", "1001", "4").getStatus());
		return Integer.parseInt(id);
	}
}
