package com.zalridex.mobile.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.weibo.net.Weibo;
import com.zalridex.mobile.R;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.ServerRule;
import com.zalridex.mobile.activity.RenrenBindActivity;
import com.zalridex.mobile.activity.RenrenWebViewActivity;
import com.zalridex.mobile.activity.SinaBindActivity;
import com.zalridex.mobile.activity.UserIndexActivity;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.util.CommonUtil;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The bound Sina and Renren accounts' pages, from another user's page, their statuses and load more;
 * binding Renren from the own page.
 */
@RunWith(RobolectricTestRunner.class)
public class BoundAccountTest {

	@ClassRule
	public static ServerRule server = new ServerRule();

	private static void postStatus(String token, String text) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(Weibo.SERVER + "statuses/update.json").openConnection();
		conn.setDoOutput(true);
		OutputStream out = conn.getOutputStream();
		out.write(("access_token=" + token + "&status=" + URLEncoder.encode(text, "UTF-8")).getBytes("UTF-8"));
		out.close();
		assertEquals(200, conn.getResponseCode());
	}

	/** The viewer opens the owner's page and taps the bound account's icon there: the screen it opens. */
	private static Intent tapOnOwnersPage(int owner, int icon) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserIndexActivity.class)
				.putExtra("user_id", owner);
		final UserIndexActivity user = Robolectric.buildActivity(UserIndexActivity.class, intent).setup().get();
		// the name shows at once from the local copy of the owner's login; the bound icon only once the page loaded
		final int on = icon == R.id.user_sina_bind ? R.drawable.user_new_sina_on : R.drawable.user_new_renren_on;
		TestSupport.waitFor(20, () -> "Tester".equals(((TextView) user.findViewById(R.id.user_name)).getText().toString())
				&& shadowOf(((ImageView) user.findViewById(icon)).getDrawable()).getCreatedFromResId() == on);
		user.findViewById(icon).performClick();
		return shadowOf(user).getNextStartedActivity();
	}

	/** The first page shows 10 of the 11 statuses (between the header and the footer), a footer tap all 11. */
	private static void pagesOnFooterTap(final ListView list) throws Exception {
		assertEquals(10, list.getAdapter().getCount() - 2);
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
		TestSupport.waitFor(20, () -> list.getAdapter().getCount() - 2 == 11);
	}

	@Test
	public void sinaPageShowsStatusesAndLoadsMore() throws Exception {
		ApiClient api = SettingsFixture.signUp("13900013401");
		api.bindAccount("sina", "bind", "7700013401", "3600", "bind-token-13401", null);
		api.setUserField("desc", "Campus runner", null, null, null);
		int owner = CommonUtil.getUserId(RuntimeEnvironment.getApplication());
		for (int i = 1; i <= 11; i++) {
			postStatus("bind-token-13401", "status " + i);
		}
		// a viewer with a bound Sina account of their own opens the owner's page and taps its Sina icon
		ApiClient viewer = SettingsFixture.signUp("13900013402");
		viewer.bindAccount("sina", "bind", "7700013402", "3600", "bind-token-13402", null);
		viewer.login("email_login", "13900013402", "secret1");
		Intent next = tapOnOwnersPage(owner, R.id.user_sina_bind);
		assertEquals("7700013401", next.getStringExtra("sina_id"));
		final SinaBindActivity page = Robolectric.buildActivity(SinaBindActivity.class, next).setup().get();
		TestSupport.waitFor(20, () -> page.findViewById(R.id.sina_bind_his_weibo) != null);
		final ListView list = (ListView) page.findViewById(R.id.sina_bind_his_weibo);
		assertEquals(1, list.getHeaderViewsCount());
		pagesOnFooterTap(list);
	}

	@Test
	public void renrenPageShowsProfileStatusesAndLoadsMore() throws Exception {
		ApiClient api = SettingsFixture.signUp("13900013403");
		api.bindAccount("renren", "bind", "8800013403", "3600", "renren-token-13403", null);
		int owner = CommonUtil.getUserId(RuntimeEnvironment.getApplication());
		for (int i = 1; i <= 11; i++) {
			api.shareContent("renren_share", "news " + i);
		}
		ApiClient viewer = SettingsFixture.signUp("13900013404");
		viewer.bindAccount("renren", "bind", "8800013404", "3600", "renren-token-13404", null);
		// the viewer signs in through Renren, with a token that carries |
		RenrenWebViewActivity web = Robolectric.buildActivity(RenrenWebViewActivity.class,
				new Intent().putExtra("renren_flag", "login")).setup().get();
		WebView view = (WebView) web.findViewById(R.id.webview);
		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://graph.renren.com/oauth/"
				+ "login_success.html#access_token=227431%7Crr-13404&expires_in=2592000&refresh_token=rr-r&uid=8800013404");
		TestSupport.nextStarted(web);
		Intent next = tapOnOwnersPage(owner, R.id.user_renren_bind);
		assertEquals("8800013403", next.getStringExtra("renren_uid"));
		final RenrenBindActivity page = Robolectric.buildActivity(RenrenBindActivity.class, next).setup().get();
		TestSupport.waitFor(20, () -> page.findViewById(R.id.renren_bind_his_status) != null);
		assertEquals("Tester", ((TextView) page.findViewById(R.id.renren_bind_info_name)).getText().toString());
		assertEquals("Uni", ((TextView) page.findViewById(R.id.renren_bind_info_university)).getText().toString());
		final ListView list = (ListView) page.findViewById(R.id.renren_bind_his_status);
		pagesOnFooterTap(list);
	}

	private static int shownRes(ImageView icon) {
		return shadowOf(icon.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void renrenBoundFromTheOwnPageThenUnbound() throws Exception {
		final ApiClient api = SettingsFixture.signUp("13900013405");
		final String me = String.valueOf(CommonUtil.getUserId(RuntimeEnvironment.getApplication()));
		final UserIndexActivity page = Robolectric.buildActivity(UserIndexActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), UserIndexActivity.class).putExtra("user_id",
						Integer.parseInt(me))).setup().get();
		final ImageView icon = (ImageView) page.findViewById(R.id.user_renren_bind);
		icon.performClick();
		final RenrenWebViewActivity web = TestSupport.open(shadowOf(page).getNextStartedActivity(),
				RenrenWebViewActivity.class);
		WebView view = (WebView) web.findViewById(R.id.webview);
		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://graph.renren.com/oauth/"
				+ "login_success.html#access_token=rr%7Cbind-13405&expires_in=2592000&refresh_token=rr-r&uid=8800013405");
		TestSupport.waitFor(20, () -> web.isFinishing() && shownRes(icon) == R.drawable.user_new_renren_on);
		// back on the page, no login screen opened, and the server holds the token
		assertNull(shadowOf(web).getNextStartedActivity());
		assertEquals("rr|bind-13405", api.fetchUser(me).getUser().getRenren_bind().get(1));
		assertEquals("rr|bind-13405", CommonUtil.getCurrentUser(web).getRenren_bind().get(1));

		icon.performClick();
		// the unbind dialog has no title row: its first row unbinds
		((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listViewRef)).performItemClick(null, 0, 0);
		TestSupport.waitFor(20, () -> shownRes(icon) == R.drawable.user_new_renren_off);
		assertEquals("#", api.fetchUser(me).getUser().getRenren_bind().get(0));
		assertEquals("#", CommonUtil.getCurrentUser(RuntimeEnvironment.getApplication()).getRenren_bind().get(0));
	}
}
