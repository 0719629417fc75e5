package com.zalridex.mobile.userpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Window;

import com.zalridex.mobile.ServerRule;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.activity.TaskActivity;
import com.zalridex.mobile.activity.UserIndexActivity;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.util.CommonUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
