package com.zalridex.mobile.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import com.zalridex.mobile.R;
import com.zalridex.mobile.ServerRule;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.activity.GuideViewActivity;
import com.zalridex.mobile.activity.LoginActivity;
import com.zalridex.mobile.activity.TaskActivity;
import com.zalridex.mobile.api.ApiClient;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The guide's four pages, the Sina share toggle, then the task screen. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

	@ClassRule
	public static final ServerRule SERVER = new ServerRule();

	@After
	public void forgetSignInAccounts() {
		AccountSteps.forgetSignInAccounts();
	}

	/** The first Weibo login of a registered account opens the guide with the Sina share. */
	static GuideViewActivity guideAfterWeiboLogin(String uid, String token) throws Exception {
		AccountSteps.registerWeiboUser(uid, token);
		System.setProperty("stub.weibo.uid", uid);
		System.setProperty("stub.weibo.access_token", token);
		LoginActivity login = AccountSteps.startApp();
		AccountSteps.tap(login.findViewById(R.id.login_weibo_button));
		return TestSupport.open(TestSupport.nextStarted(login), GuideViewActivity.class);
	}

	/** Swipes to the last page, which holds the share toggle and the start button. */
	static void swipeToTheEnd(GuideViewActivity guide) {
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guideViewPager);
		for (int i = 1; i < 4; i++) {
			pager.setCurrentItem(i, false);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static String start(GuideViewActivity guide) throws Exception {
		guide.findViewById(R.id.guide_start).performClick();
		return TestSupport.nextStarted(guide).getComponent().getClassName();
	}

	static int posts(String uid, String token) throws Exception {
		return new ApiClient(TestSupport.context()).fetchWeiboTimeline(token, uid, "10", "1").length();
	}

	@Test
	public void guideSharesToWeiboAndOpensTheTasks() throws Exception {
		GuideViewActivity guide = guideAfterWeiboLogin("2000000021", "weibo-token-21");

		swipeToTheEnd(guide);
		assertEquals(TaskActivity.class.getName(), start(guide));
		TestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				return posts("2000000021", "weibo-token-21") == 1;
			}
		});
		// the share carries the guide's picture (the asset share_pic_2013_9_11.png)
		assertTrue(new ApiClient(TestSupport.context()).fetchWeiboTimeline("weibo-token-21", "2000000021", "10", "1")
				.getJSONObject(0).has("original_pic"));
	}

	@Test
	public void shareToggledOffPostsNothing() throws Exception {
		GuideViewActivity guide = guideAfterWeiboLogin("2000000022", "weibo-token-22");
		swipeToTheEnd(guide);
		guide.findViewById(R.id.signup_bind).performClick();
		assertFalse(((RadioButton) guide.findViewById(R.id.signup_share_checkbox)).isChecked());

		assertEquals(TaskActivity.class.getName(), start(guide));
		Thread.sleep(300);
		assertEquals(0, posts("2000000022", "weibo-token-22"));
	}

	/** After a swipe settles on the last page the guide stays open and its toggle and start button work. */
	@Test
	public void theGuideStaysOpenWhenASwipeSettlesOnTheLastPage() throws Exception {
		GuideViewActivity guide = guideAfterWeiboLogin("2000000023", "weibo-token-23");
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guideViewPager);
		pager.setCurrentItem(2, false);
		pager.setCurrentItem(3, true);
		// the screen's next frame, drawn once the settling time has passed, ends the page's scroll
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		View screen = guide.getWindow().getDecorView();
		screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
		assertEquals(3 * pager.getWidth(), pager.getScrollX());
		assertFalse(guide.isFinishing());

		guide.findViewById(R.id.signup_bind).performClick();
		assertFalse(((RadioButton) guide.findViewById(R.id.signup_share_checkbox)).isChecked());
		assertEquals(TaskActivity.class.getName(), start(guide));
	}
}
