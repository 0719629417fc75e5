package com.zalridex.mobile.userpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.ServerRule;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.activity.RenrenWebViewActivity;
import com.zalridex.mobile.activity.SettingInputActivity;
import com.zalridex.mobile.activity.TaskActivity;
import com.zalridex.mobile.activity.UserIndexActivity;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.UserEntity;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.view.PullToRefreshListView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import eu.janmuller.android.simplecropimage.CropImage;

@RunWith(RobolectricTestRunner.class)
public class UserPageTest {

	@ClassRule
	public static final ServerRule SERVER = new ServerRule();

	/** The own page, from the home screen's menu (more, then account) as the user reaches it after the login. */
	private static UserIndexActivity openOwnPage() throws Exception {
		TaskActivity home = Robolectric.buildActivity(TaskActivity.class).setup().get();
		home.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, TestSupport.menuItem(home, 2, 1));
		return TestSupport.open(shadowOf(home).getNextStartedActivity(), UserIndexActivity.class);
	}

	@Test
	public void ownAvatarChangeReachesTheServer() throws Exception {
		TestSupport.logIn("13900015002");
		int id = TestSupport.userId();
		UserIndexActivity page = openOwnPage();
		// registered with gender 1: male, as registration and the user lists code it
		assertEquals(page.getString(R.string.male), text(page, R.id.user_gender));
		File pic = new File(TestSupport.context().getCacheDir(), "avatar.jpg");
		FileOutputStream out = new FileOutputStream(pic);
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		// the crop screen's result, as after picking a picture for the avatar
		Intent cropped = new Intent();
		cropped.putExtra(CropImage.IMAGE_PATH, pic.getPath());
		Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
		result.setAccessible(true);
		result.invoke(page, 2, Activity.RESULT_OK, cropped);
		final Context context = TestSupport.context();
		TestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return CommonUtil.getCurrentUser(context).getUser_img() != null;
			}
		});
		String stored = CommonUtil.getCurrentUser(context).getUser_img();
		assertEquals(stored, new ApiClient(context).fetchUser(String.valueOf(id)).getUser().getUser_img());
		assertNotNull(stored);
	}

	private static String text(Activity page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	/** The tasks tab tapped: the list inside the pull view shows, with the task and the footer as rows. */
	private static void assertTaskRowsShow(UserIndexActivity page) throws Exception {
		page.findViewById(R.id.user_tab_tasks).performClick();
		final ListView list = ((PullToRefreshListView) page.findViewById(R.id.user_task_list)).getRefreshableView();
		TestSupport.waitFor(() -> list.getAdapter().getCount() > 1 && list.getChildCount() > 1);
		assertTrue(list.isShown());
	}

	@Test
	public void ownAndAnotherUsersPageShowTheirTasksAsRows() throws Exception {
		ApiClient poster = TestSupport.logIn("13900015003");
		int id = TestSupport.userId();
		poster.postTask("post_task", "Lost umbrella", "Blue, near the gate", "Library", "116.3", "39.9", "0", "4",
				"6", "", "0", "0", null);
		assertTaskRowsShow(openOwnPage());
		TestSupport.logIn("13900015004");
		assertTaskRowsShow(TestSupport.open(new Intent(TestSupport.context(), UserIndexActivity.class)
				.putExtra("user_id", id), UserIndexActivity.class));
	}

	/** The own page's row tapped: the input screen it opens. */
	private static SettingInputActivity edit(UserIndexActivity page, View row) {
		row.performClick();
		return TestSupport.open(shadowOf(page).getNextStartedActivity(), SettingInputActivity.class);
	}

	private static void send(SettingInputActivity input) throws Exception {
		input.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, TestSupport.menuItem(input, 1, 0));
	}

	@Test
	public void ownPageEditsGenderStarAndDescriptionThatShowAfterAReload() throws Exception {
		TestSupport.logIn("13900015005");
		final String id = String.valueOf(TestSupport.userId());
		UserIndexActivity page = openOwnPage();
		SettingInputActivity input = edit(page, page.findViewById(R.id.user_desc));
		// the input box sits in BmBaseActivity's content view, whose id is content too
		((EditText) ((ViewGroup) input.findViewById(R.id.content)).getChildAt(0).findViewById(R.id.content))
				.setText("Runs at dawn");
		send(input);
		input = edit(page, (View) page.findViewById(R.id.user_star).getParent());
		((DatePicker) input.findViewById(R.id.input_date)).updateDate(2001, 7, 9);
		send(input);
		input = edit(page, (View) page.findViewById(R.id.user_gender).getParent());
		// the gender the screen does not show checked
		boolean male = ((RadioButton) input.findViewById(R.id.radio_male)).isChecked();
		input.findViewById(male ? R.id.select_female : R.id.select_male).performClick();
		send(input);
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		final int gender = sent.get(sent.size() - 1).getIntExtra("gender", -1);
		final String star = CommonUtil.getConstellation(8, 9);
		final ApiClient api = new ApiClient(TestSupport.context());
		TestSupport.waitFor(() -> {
			UserEntity held = api.fetchUser(id).getUser();
			return star.equals(held.getStar()) && "Runs at dawn".equals(held.getDesc()) && held.getGender() == gender;
		});
		final String genderShown = text(page, R.id.user_gender);
		final UserIndexActivity again = openOwnPage();
		TestSupport.waitFor(() -> star.equals(text(again, R.id.user_star))
				&& "Runs at dawn".equals(text(again, R.id.user_desc)) && genderShown.equals(text(again, R.id.user_gender)));
	}

	private static int shownRes(Activity page, int id) {
		return shadowOf(((ImageView) page.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void renrenBindingKeptAfterALaterSaveFromThePage() throws Exception {
		TestSupport.logIn("13900015006");
		final UserIndexActivity page = openOwnPage();
		page.findViewById(R.id.user_renren_bind).performClick();
		final RenrenWebViewActivity web = TestSupport.open(shadowOf(page).getNextStartedActivity(),
				RenrenWebViewActivity.class);
		WebView view = (WebView) web.findViewById(R.id.webview);
		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://graph.renren.com/oauth/"
				+ "login_success.html#access_token=rr-15006&expires_in=2592000&refresh_token=rr-r&uid=8800015006");
		TestSupport.waitFor(20, () -> web.isFinishing() && shownRes(page, R.id.user_renren_bind) == R.drawable.user_new_renren_on);
		// then Sina bound from the same page, which saves the page's user
		page.findViewById(R.id.user_sina_bind).performClick();
		TestSupport.waitFor(() -> shownRes(page, R.id.user_sina_bind) == R.drawable.user_new_sina_on);
		assertEquals(R.drawable.user_new_renren_on, shownRes(openOwnPage(), R.id.user_renren_bind));
	}

	/** Signing in with a Sina account another user holds: the page says binding failed and keeps the icon off. */
	@Test
	public void sinaAccountOfAnotherUserIsNotBoundFromThePage() throws Exception {
		TestSupport.logIn("13900015007").bindAccount("sina", "bind", "7700015007", "3600", "sina-token-15007", null);
		TestSupport.logIn("13900015008");
		System.setProperty("stub.weibo.uid", "7700015007");
		try {
			UserIndexActivity page = openOwnPage();
			page.findViewById(R.id.user_sina_bind).performClick();
			TestSupport.waitForToast(page.getString(R.string.uindex_bind_error));
			assertEquals(R.drawable.user_new_sina_off, shownRes(page, R.id.user_sina_bind));
		} finally {
			System.clearProperty("stub.weibo.uid");
		}
		// "#" is how an unbound account's link is kept
		assertEquals("#", CommonUtil.getCurrentUser(TestSupport.context()).getSina_bind().get(0));
	}
}
