package com.zalridex.mobile.home;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.ListView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.activity.TaskActivity;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.util.LocationHelper;
import com.zalridex.mobile.view.PullToRefreshListView;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;

import stubserver.ApiServer;

/** What the home screen's tests share: a user logged in as a login leaves it, and the screen. */
final class Home {

	private Home() {
	}

	/**
	 * Registers phone with the server stand-in and logs it in through ApiClient, as LoginActivity
	 * does: prefs "account" then hold the id, the credentials and login_success, and UserDao the
	 * user. The phone must be new to the server (its state lasts for the whole run).
	 */
	static ApiClient logIn(String phone) throws Exception {
		ApiServer.start();
		newProcess();
		TestSupport.registerPhoneUser(phone, "secret1");
		ApiClient api = new ApiClient(TestSupport.context());
		assertEquals("success", api.login("email_login", phone, "secret1"));
		TestSupport.context().getSharedPreferences("account", Context.MODE_PRIVATE).edit()
				.putBoolean("login_success", true).putBoolean("first_launch", false).commit();
		return api;
	}

	/**
	 * Robolectric keeps static fields from test to test, where the app would start a new process:
	 * LocationHelper's singleton would keep a location client whose posted fix the last test
	 * dropped.
	 */
	private static void newProcess() throws Exception {
		Field instance = LocationHelper.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	/** The logged-in user's id. */
	static int userId() {
		return TestSupport.context().getSharedPreferences("account", Context.MODE_PRIVATE).getInt("id", 0);
	}

	static TaskActivity start() {
		return Robolectric.buildActivity(TaskActivity.class).setup().get();
	}

	/** The task feed's list (the chat page's row_list). */
	static ListView feed(TaskActivity activity) {
		return ((PullToRefreshListView) activity.findViewById(R.id.row_list)).getRefreshableView();
	}
}
