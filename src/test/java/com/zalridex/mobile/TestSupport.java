package com.zalridex.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.util.LocationHelper;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.ApiServer;

/** Shared steps of the app's flows in tests: waiting for background work, screens, accounts. */
public final class TestSupport {

	private TestSupport() {
	}

	/**
	 * Runs the main looper until the condition holds (background threads and AsyncTasks post their
	 * results there), for at most 10 s.
	 */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		waitFor(10, condition);
	}

	/** The same, for at most the given seconds. */
	public static void waitFor(int seconds, Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < seconds * 20; i++) {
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
	 * Registers phone with the server stand-in and logs it in through ApiClient, as LoginActivity
	 * does: prefs "account" then hold the id, the credentials and login_success, and UserDao the
	 * user. The phone must be new to the server (its state lasts for the whole run). Robolectric
	 * keeps static fields from test to test, where the app would start a new process, so the
	 * location singleton is dropped: it could keep a client whose posted fix the last test dropped.
	 */
	public static ApiClient logIn(String phone) throws Exception {
		ApiServer.start();
		ReflectionHelpers.setStaticField(LocationHelper.class, "instance", null);
		registerPhoneUser(phone, "secret1");
		ApiClient api = login(phone);
		context().getSharedPreferences("account", Context.MODE_PRIVATE).edit()
				.putBoolean("login_success", true).putBoolean("first_launch", false).commit();
		return api;
	}

	/** Signs the app in again with an account registered before (password secret1). */
	public static ApiClient login(String phone) throws Exception {
		ApiClient api = new ApiClient(context());
		assertEquals("success", api.login("email_login", phone, "secret1"));
		return api;
	}

	/** The logged-in user's id. */
	public static int userId() {
		return context().getSharedPreferences("account", Context.MODE_PRIVATE).getInt("id", 0);
	}

	/** The screen's options menu as the window builds it; item (group, id) in it or its sub menus. */
	public static MenuItem menuItem(Activity activity, int group, int id) throws Exception {
		Menu menu = (Menu) Class.forName("com.android.internal.view.menu.MenuBuilder")
				.getConstructor(Context.class).newInstance(activity);
		activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		return find(menu, group, id);
	}

	private static MenuItem find(Menu menu, int group, int id) {
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			if (item.getGroupId() == group && item.getItemId() == id) {
				return item;
			}
			if (item.hasSubMenu()) {
				MenuItem sub = find(item.getSubMenu(), group, id);
				if (sub != null) {
					return sub;
				}
			}
		}
		return null;
	}

	/**
	 * Registers a phone account on the server stand-in the way the register screen does (ask_code,
	 * check_code, register) and returns its user id. Phone numbers must be unique in the test run.
	 */
	public static int registerPhoneUser(String phone, String password) throws Exception {
		return registerPhoneUser(phone, password, "李雷", "1001");
	}

	/** The same, with the name and university the register screen sends. */
	public static int registerPhoneUser(String phone, String password, String name, String university)
			throws Exception {
		ApiClient api = new ApiClient(context());
		String id = String.valueOf(api.registerAction("ask_code", null, phone, null, null, null, null, null)
				.getUser_id());
		api.registerAction("check_code", id, ServerRule.smsCode(phone), null, null, null, null, null);
		assertEquals("success",
				api.registerAction("register", id, null, password, name, "1", university, "4").getStatus());
		return Integer.parseInt(id);
	}
}
