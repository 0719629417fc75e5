package com.zalridex.mobile.account;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.activity.GuideViewActivity;
import com.zalridex.mobile.activity.LoadingActivity;
import com.zalridex.mobile.activity.LoginActivity;
import com.zalridex.mobile.activity.TaskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher screen routes by the login state in prefs "account". */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	private static String routeOf(SharedPreferences.Editor state) throws Exception {
		state.commit();
		LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		String next = TestSupport.nextStarted(loading).getComponent().getClassName();
		// the start thread finishes the screen just after starting the next one
		TestSupport.waitFor(() -> loading.isFinishing());
		return next;
	}

	@Test
	public void startRoutesByTheLoginState() throws Exception {
		SharedPreferences account = TestSupport.context().getSharedPreferences("account", Context.MODE_PRIVATE);
		assertEquals(LoginActivity.class.getName(), routeOf(account.edit()));
		assertEquals(TaskActivity.class.getName(), routeOf(account.edit().putBoolean("login_success", true)));
		assertEquals(GuideViewActivity.class.getName(), routeOf(account.edit().putBoolean("guide_flag", true)));
	}
}
