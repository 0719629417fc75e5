package com.zalridex.mobile.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.zalridex.mobile.R;
import com.zalridex.mobile.ServerRule;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.activity.GuideViewActivity;
import com.zalridex.mobile.activity.LoginActivity;
import com.zalridex.mobile.activity.RegisterActivity;
import com.zalridex.mobile.api.ApiClient;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Register by phone, and the checks of each field. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

	@ClassRule
	public static final ServerRule SERVER = new ServerRule();

	/** The screen whose code countdown runs: a thread posting a tick a second for 60 s, past the test. */
	private static RegisterActivity counting;

	@After
	public void stopTheCountdown() {
		if (counting != null) {
			ReflectionHelpers.setField(counting, "codeCountdown", -1);
		}
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static String error(Activity a, int id) {
		return String.valueOf(((EditText) a.findViewById(id)).getError());
	}

	/** Page 0: the phone number; Next asks the server for the SMS code and turns to page 1. */
	static RegisterActivity askCode(String phone) throws Exception {
		LoginActivity login = AccountSteps.startApp();
		login.findViewById(R.id.register_button).performClick();
		RegisterActivity register = TestSupport.open(shadowOf(login).getNextStartedActivity(), RegisterActivity.class);
		type(register, R.id.phone, phone);
		register.findViewById(R.id.button_next).performClick();
		TestSupport.waitForToast(register.getString(R.string.register_ask_code_wait));
		counting = register;
		return register;
	}

	@Test
	public void registerByPhoneLogsInAndOpensTheGuide() throws Exception {
		RegisterActivity register = askCode("13600000011");
		type(register, R.id.nickname, ServerRule.smsCode("13600000011"));
		type(register, R.id.password, "Yun7&ke2+x");
		type(register, R.id.confirm, "Yun7&ke2+x");
		type(register, R.id.realname, "李雷");
		register.findViewById(R.id.female_row).performClick();
		AccountSteps.pickUniversity(register, R.id.city);
		AccountSteps.pickAvatar(register, R.id.avatar);

		register.findViewById(R.id.button_next).performClick();

		TestSupport.open(TestSupport.nextStarted(register), GuideViewActivity.class);
		SharedPreferences account = register.getSharedPreferences("account", Context.MODE_PRIVATE);
		assertTrue(account.getBoolean("login_success", false));
		assertEquals("13600000011", account.getString("username", null));
		assertEquals(0, AccountSteps.storedUser(register).getGender());
		assertEquals("success", new ApiClient(register).login("email_login", "13600000011", "Yun7&ke2+x"));
		// the picked avatar reaches the server as the new account's image
		TestSupport.waitFor(() -> new ApiClient(register).fetchCurrentUser().getUser().getUser_img() != null);
	}

	@Test
	public void eachFieldCheckShowsItsMessage() throws Exception {
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		register.findViewById(R.id.button_next).performClick();
		assertEquals(register.getString(R.string.phone_input_error1), error(register, R.id.phone));
		type(register, R.id.phone, "17012345678");
		register.findViewById(R.id.button_next).performClick();
		assertEquals(register.getString(R.string.phone_input_error2), error(register, R.id.phone));

		register = askCode("13600000012");
		// the field beside "Send code" takes the SMS code (CheckCodeTask sends it)
		assertEquals("Please enter the verification code", register.getString(R.string.nickname_input_error1));
		// code, password, confirm, real name: each row fails on the field and message of its index
		String[][] inputs = { { "", "", "", "" }, { "1", "12345", "", "" }, { "1", "secret1", "secret2", "" },
				{ "1", "secret1", "secret1", "Li Lei" }, { "1", "secret1", "secret1", "李雷" } };
		int[] fields = { R.id.nickname, R.id.password, R.id.confirm, R.id.realname, R.id.city };
		int[] messages = { R.string.nickname_input_error1, R.string.password_input_error2,
				R.string.confirm_input_error1, R.string.realname_input_error2, R.string.city_input_error1 };
		for (int i = 0; i < inputs.length; i++) {
			type(register, R.id.nickname, inputs[i][0]);
			type(register, R.id.password, inputs[i][1]);
			type(register, R.id.confirm, inputs[i][2]);
			type(register, R.id.realname, inputs[i][3]);
			register.findViewById(R.id.button_next).performClick();
			assertEquals(register.getString(messages[i]), error(register, fields[i]));
		}

		AccountSteps.pickUniversity(register, R.id.city);
		AccountSteps.pickAvatar(register, R.id.avatar);
		register.findViewById(R.id.button_next).performClick();
		final RegisterActivity form = register;
		TestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return form.getString(R.string.register_check_code_error).equals(error(form, R.id.nickname));
			}
		});
	}
}
