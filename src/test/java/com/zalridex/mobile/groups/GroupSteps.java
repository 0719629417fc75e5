package com.zalridex.mobile.groups;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.util.LocationHelper;

import java.lang.reflect.Field;

import stubserver.ApiServer;

/** What the groups, mood and album tests share: a logged-in user and the action bar menu. */
final class GroupSteps {

	private GroupSteps() {
	}

	/**
	 * Registers phone (new to the server) and logs it in as LoginActivity does; Robolectric keeps
	 * statics between tests, so the location singleton is dropped as a new process would.
	 */
	static ApiClient logIn(String phone) throws Exception {
		ApiServer.start();
		Field instance = LocationHelper.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		TestSupport.registerPhoneUser(phone, "secret1");
		ApiClient api = new ApiClient(TestSupport.context());
		assertEquals("success", api.login("email_login", phone, "secret1"));
		TestSupport.context().getSharedPreferences("account", Context.MODE_PRIVATE).edit()
				.putBoolean("login_success", true).putBoolean("first_launch", false).commit();
		return api;
	}

	static int userId() {
		return TestSupport.context().getSharedPreferences("account", Context.MODE_PRIVATE).getInt("id", 0);
	}

	/** The screen's options menu as the window builds it; item (group, id) in it or its sub menus. */
	static MenuItem menuItem(Activity activity, int group, int id) throws Exception {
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
}
