package com.zalridex.mobile.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.zalridex.mobile.R;
import com.zalridex.mobile.ServerRule;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.activity.GuideViewActivity;
import com.zalridex.mobile.activity.LoginActivity;
import com.zalridex.mobile.activity.ThirdInfoActivity;
import com.zalridex.mobile.adapter.CityListAdapter;
import com.zalridex.mobile.api.ApiClient;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Complete the profile after a first third-party login, and its checks. */
@RunWith(RobolectricTestRunner.class)
public class ThirdInfoTest {

	@ClassRule
	public static final ServerRule SERVER = new ServerRule();

	@After
	public void forgetSignInAccounts() {
		AccountSteps.forgetSignInAccounts();
	}

	/** A first Weibo login of the uid: the server does not know it and asks for the profile. */
	static ThirdInfoActivity firstWeiboLogin(String uid) throws Exception {
		System.setProperty("stub.weibo.uid", uid);
		LoginActivity login = AccountSteps.startApp();
		AccountSteps.tap(login.findViewById(R.id.login_weibo_button));
		return TestSupport.open(TestSupport.nextStarted(login), ThirdInfoActivity.class);
	}

	static String submit(ThirdInfoActivity info, String name) {
		EditText input = (EditText) info.findViewById(R.id.input_name);
		input.setText(name);
		info.findViewById(R.id.button_next).performClick();
		return String.valueOf(input.getError());
	}

	@Test
	public void completedProfileRegistersAndOpensTheGuide() throws Exception {
		ThirdInfoActivity info = firstWeiboLogin("2000000011");
		info.findViewById(R.id.option_female).performClick();
		String university = AccountSteps.pickUniversity(info, R.id.input_school);
		assertEquals("School(" + university + ")",
				((EditText) info.findViewById(R.id.input_school)).getText().toString());
		AccountSteps.pickAvatar(info, R.id.wa_avatar);

		submit(info, "韩梅梅");

		Intent next = TestSupport.nextStarted(info);
		TestSupport.open(next, GuideViewActivity.class);
		assertEquals(1, next.getIntExtra("share", 0));
		assertTrue(info.getSharedPreferences("account", Context.MODE_PRIVATE).getBoolean("login_success", false));
		assertEquals("韩梅梅", AccountSteps.storedUser(info).getName());
		// female as registration and the user lists code it (1 is male)
		assertEquals(0, AccountSteps.storedUser(info).getGender());
		assertEquals(String.valueOf(CityListAdapter.getUniCode(university)), AccountSteps.storedUser(info).getUniversity());
		TestSupport.waitFor(() -> new ApiClient(info).fetchCurrentUser().getUser().getUser_img() != null);
	}

	@Test
	public void profileChecksShowTheirMessages() throws Exception {
		ThirdInfoActivity info = firstWeiboLogin("2000000012");
		assertEquals(info.getString(R.string.input_name), submit(info, ""));
		assertEquals(info.getString(R.string.name_length_error), submit(info, "韩"));
		assertEquals(info.getString(R.string.name_length_error), submit(info, "韩 梅"));
		submit(info, "韩梅梅");
		assertEquals(info.getString(R.string.input_school),
				String.valueOf(((EditText) info.findViewById(R.id.input_school)).getError()));
	}
}
