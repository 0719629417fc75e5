package com.zalridex.mobile.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.zalridex.mobile.R;
import com.zalridex.mobile.ServerRule;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.activity.GuideViewActivity;
import com.zalridex.mobile.activity.LoginActivity;
import com.zalridex.mobile.dao.UserDao;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Log in with account and password, and the checks the login screen makes. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

	@ClassRule
	public static final ServerRule SERVER = new ServerRule();

	private static void submit(LoginActivity login, String name, String password) {
		((EditText) login.findViewById(R.id.login_username)).setText(name);
		((EditText) login.findViewById(R.id.login_password)).setText(password);
		login.findViewById(R.id.login_button).performClick();
	}

	@Test
	public void loginFromTheStartStoresTheUserAndOpensTheGuide() throws Exception {
		int id = TestSupport.registerPhoneUser("13600000001", "secret1");
		LoginActivity login = AccountSteps.startApp();

		submit(login, "13600000001", "secret1");

		TestSupport.open(TestSupport.nextStarted(login), GuideViewActivity.class);
		SharedPreferences account = login.getSharedPreferences("account", Context.MODE_PRIVATE);
		assertTrue(account.getBoolean("login_success", false));
		assertFalse(account.getBoolean("first_launch", true));
		assertEquals(id, account.getInt("id", 0));
		assertEquals("13600000001", account.getString("username_rm", null));
		assertNotNull(new UserDao(login).findByUserId(id));
	}

	@Test
	public void loginChecksShowTheirMessages() throws Exception {
		TestSupport.registerPhoneUser("13600000002", "secret1");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		EditText name = (EditText) login.findViewById(R.id.login_username);
		EditText password = (EditText) login.findViewById(R.id.login_password);

		submit(login, "", "secret1");
		assertEquals(login.getString(R.string.empty_username_hint), String.valueOf(name.getError()));
		submit(login, "13600000002", "");
		assertEquals(login.getString(R.string.password_empty_hint), String.valueOf(password.getError()));

		submit(login, "13600000002", "secret2");
		TestSupport.waitForToast(login.getString(R.string.pwd_err));
		assertFalse(login.getSharedPreferences("account", Context.MODE_PRIVATE).getBoolean("login_success", false));

		ConnectivityManager cm = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		submit(login, "13600000002", "secret1");
		TestSupport.waitForToast(login.getString(R.string.warn_network_invalid));
		assertEquals(null, shadowOf(login).getNextStartedActivity());
	}
}
