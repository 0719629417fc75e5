package com.zalridex.mobile.account;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.zalridex.mobile.R;
import com.zalridex.mobile.ServerRule;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.activity.SetPWDActivity;
import com.zalridex.mobile.api.ApiClient;

import java.util.concurrent.Callable;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Change the password (the settings screen's password item), and the checks before it is sent. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

	@ClassRule
	public static final ServerRule SERVER = new ServerRule();

	/** Logs in as a new phone user and opens the password screen as the settings screen does. */
	static SetPWDActivity openForUser(String phone) throws Exception {
		TestSupport.registerPhoneUser(phone, "secret1");
		TestSupport.login(phone);
		return Robolectric.buildActivity(SetPWDActivity.class).setup().get();
	}

	static void submit(Activity screen, String current, String password, String confirm) {
		((EditText) screen.findViewById(R.id.current_password_input)).setText(current);
		((EditText) screen.findViewById(R.id.new_password_input)).setText(password);
		((EditText) screen.findViewById(R.id.confirm_password_input)).setText(confirm);
		screen.findViewById(R.id.header_right).performClick();
	}

	static String error(Activity screen, int field) {
		return String.valueOf(((EditText) screen.findViewById(field)).getError());
	}

	@Test
	public void newPasswordWorksForTheNextLogin() throws Exception {
		final SetPWDActivity screen = openForUser("13600000031");
		submit(screen, "secret1", "Pine+Oak&88", "Pine+Oak&88");
		TestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return screen.isFinishing();
			}
		});
		ApiClient api = new ApiClient(screen);
		assertEquals(screen.getString(R.string.pwd_err), api.login("email_login", "13600000031", "secret1"));
		assertEquals("success", api.login("email_login", "13600000031", "Pine+Oak&88"));
	}

	@Test
	public void checksRefuseTheChange() throws Exception {
		SetPWDActivity screen = openForUser("13600000032");
		submit(screen, "secret1", "12345", "12345");
		assertEquals(screen.getString(R.string.warn_password_length), error(screen, R.id.new_password_input));
		submit(screen, "secret1", "secret9", "secret8");
		assertEquals(screen.getString(R.string.warn_password_mismatch), error(screen, R.id.confirm_password_input));
		submit(screen, "secret2", "secret9", "secret9");
		assertEquals(screen.getString(R.string.warn_password_hash_mismatch), error(screen, R.id.current_password_input));
		assertEquals("success", new ApiClient(screen).login("email_login", "13600000032", "secret1"));
	}
}
