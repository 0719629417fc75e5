package com.zalridex.mobile.userpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.ServerRule;
import com.zalridex.mobile.TestSupport;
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

	/** Registers and logs in phone as LoginActivity does; returns the user id. */
	private static int logIn(String phone) throws Exception {
		int id = TestSupport.registerPhoneUser(phone, "secret1");
		assertEquals("success", new ApiClient(TestSupport.context()).login("email_login", phone, "secret1"));
		return id;
	}

	/** The page as the home menu opens it (user_id of the current user). */
	private static UserIndexActivity openPage(int userId) {
		Intent intent = new Intent(TestSupport.context(), UserIndexActivity.class);
		intent.putExtra("user_id", userId);
		return Robolectric.buildActivity(UserIndexActivity.class, intent).setup().get();
	}

	@Test
	public void pageShowsTheUserFromTheServer() throws Exception {
		int id = logIn("13900015001");
		final UserIndexActivity page = openPage(id);
		final TextView name = (TextView) page.findViewById(R.id.user_name);
		TestSupport.waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "李雷".equals(name.getText().toString());
			}
		});
		assertEquals("李雷", ((TextView) page.findViewById(R.id.user_title_name)).getText().toString());
	}

	@Test
	public void ownAvatarChangeReachesTheServer() throws Exception {
		int id = logIn("13900015002");
		UserIndexActivity page = openPage(id);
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
