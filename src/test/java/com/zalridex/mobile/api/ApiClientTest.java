package com.zalridex.mobile.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalridex.mobile.R;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ApiServer;

/**
 * ApiClient against the server stand-in (stubs/stubserver): the requests its callers' arguments
 * ask for, the credentials it stores and signs with, and the success and error answers it reads.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

	@BeforeClass
	public static void startServer() {
		ApiServer.start();
	}

	/** Registers a phone account the way RegisterActivity's tasks do (ask_code, check_code, register). */
	private static void register(ApiClient api, String phone, String password) throws Exception {
		String id = String.valueOf(api.fetchMoodBean("ask_code", null, phone, null, null, null, null, null)
				.getUser_id());
		api.fetchMoodBean("check_code", id, ApiServer.lastSmsCode(phone), null, null, null, null, null);
		assertEquals("success",
				api.fetchMoodBean("register", id, null, password, "Li Lei", "1", "Uni", "4").getStatus());
	}

	@Test
	public void loginChecksThePasswordAndStoresTheCredentials() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		SharedPreferences account = context.getSharedPreferences("account", Context.MODE_PRIVATE);
		ApiClient api = new ApiClient(context);
		register(api, "13800000141", "secret1");

		assertEquals(context.getString(R.string.pwd_err), api.login("email_login", "13800000141", "secret2"));
		assertFalse(account.contains("keyb"));
		assertEquals(context.getString(R.string.password_error), api.login("email_login", "13899999999", "x"));

		assertEquals("success", api.login("email_login", "13800000141", "secret1"));
		assertEquals("13800000141", account.getString("username", null));
		assertEquals("sha1", account.getString("algorithm", null));
		assertEquals(ApiHashes.hashString(account.getString("server_salt", "") + "secret1"),
				account.getString("keyb", null));
	}

	@Test
	public void signedRequestsAndUploadsReadTheServersAnswers() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		ApiClient api = new ApiClient(context);
		assertEquals("Authentication failed.", api.fetchJsonH("attend_group", "1").getString("error"));

		register(api, "13800000142", "secret1");
		api.login("email_login", "13800000142", "secret1");
		assertEquals("success", api.fetchJsonH("attend_group", "1").getString("status"));
		assertEquals(1, api.fetchGroup("get_group", "1").getGroup().getIs_member());
		JSONObject none = api.fetchJsonH("attend_group", "99");
		assertEquals("error", none.getString("status"));
		assertEquals("NONE", none.getString("error"));

		File avatar = new File(context.getCacheDir(), "avatar.jpg");
		FileOutputStream out = new FileOutputStream(avatar);
		out.write(new byte[] { 1, 2, 3 });
		out.close();
		JSONObject uploaded = api.uploadFileAlt(avatar, "yes");
		assertEquals("success", uploaded.getString("status"));
		assertTrue(uploaded.getString("user_img").length() > 0);
	}
}
