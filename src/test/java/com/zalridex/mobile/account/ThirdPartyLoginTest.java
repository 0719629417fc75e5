package com.zalridex.mobile.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.ServerRule;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.activity.GuideViewActivity;
import com.zalridex.mobile.activity.LoginActivity;
import com.zalridex.mobile.activity.RenrenWebViewActivity;
import com.zalridex.mobile.activity.ThirdInfoActivity;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 3 and 4: log in with QQ, Weibo and Renren through the sign-in stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

	@ClassRule
	public static final ServerRule SERVER = new ServerRule();

	@After
	public void forgetSignInAccounts() {
		AccountSteps.forgetSignInAccounts();
	}

	@Test
	public void qqLoginOfAnUnknownAccountAsksForTheProfile() throws Exception {
		System.setProperty("stub.qq.openid", "qq-openid-account-1");
		LoginActivity login = AccountSteps.startApp();
		AccountSteps.tap(login.findViewById(R.id.login_qq_button));

		Intent next = TestSupport.nextStarted(login);
		TestSupport.open(next, ThirdInfoActivity.class);
		assertTrue(next.getIntExtra("user_id", 0) > 0);
	}

	@Test
	public void weiboLoginOfAKnownAccountLogsIn() throws Exception {
		AccountSteps.registerWeiboUser("2000000001", "weibo-token-1");
		System.setProperty("stub.weibo.uid", "2000000001");
		LoginActivity login = AccountSteps.startApp();
		AccountSteps.tap(login.findViewById(R.id.login_weibo_button));

		Intent next = TestSupport.nextStarted(login);
		TestSupport.open(next, GuideViewActivity.class);
		assertEquals(1, next.getIntExtra("share", 0));
		SharedPreferences account = login.getSharedPreferences("account", Context.MODE_PRIVATE);
		assertTrue(account.getBoolean("login_success", false));
		assertEquals("韩梅梅", AccountSteps.storedUser(login).getName());
	}

	@Test
	public void renrenLoginSendsTheRedirectsTokenToTheServer() throws Exception {
		LoginActivity login = AccountSteps.startApp();
		AccountSteps.tap(login.findViewById(R.id.login_renren_button));
		RenrenWebViewActivity web = TestSupport.open(shadowOf(login).getNextStartedActivity(),
				RenrenWebViewActivity.class);
		WebView view = (WebView) web.findViewById(R.id.webview);
		// asks for the token that the redirect below carries
		assertTrue(shadowOf(view).getLastLoadedUrl().contains("response_type=token&"));

		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://graph.renren.com/oauth/"
				+ "login_success.html#access_token=227431%7C6.rr-token&expires_in=2592000&refresh_token=rr-refresh&uid=3000000001");

		Intent next = TestSupport.nextStarted(web);
		TestSupport.open(next, ThirdInfoActivity.class);
		assertEquals(2, next.getIntExtra("share", 0));
	}
}
