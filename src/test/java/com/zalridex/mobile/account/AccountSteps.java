package com.zalridex.mobile.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.activity.CityListActivity;
import com.zalridex.mobile.activity.LoadingActivity;
import com.zalridex.mobile.activity.LoginActivity;
import com.zalridex.mobile.activity.UniversityListActivity;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.UserBean;
import com.zalridex.mobile.api.entity.UserEntity;
import com.zalridex.mobile.dao.UserDao;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Steps the account tests share: the app's start, taps, the university and avatar pickers, accounts. */
final class AccountSteps {

	private AccountSteps() {
	}

	static void tap(View v) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	/** Starts the app as the launcher does, on a device with an SD card: the login screen. */
	static LoginActivity startApp() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		return TestSupport.open(TestSupport.nextStarted(loading), LoginActivity.class);
	}

	/**
	 * Taps the school field, picks the first city in the city list and the first university of
	 * that city, which the university list broadcasts back to the screen; returns its name.
	 */
	static String pickUniversity(Activity screen, int field) {
		screen.findViewById(field).performClick();
		CityListActivity cities = TestSupport.open(shadowOf(screen).getNextStartedActivity(), CityListActivity.class);
		shadowOf((ListView) cities.findViewById(R.id.city_list)).performItemClick(0);
		UniversityListActivity universities = TestSupport.open(shadowOf(cities).getNextStartedActivity(),
				UniversityListActivity.class);
		ListView list = (ListView) universities.findViewById(R.id.list);
		shadowOf(list).performItemClick(0);
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(screen).clearNextStartedActivities();
		return (String) list.getAdapter().getItem(0);
	}

	/**
	 * Taps the avatar, chooses the gallery in the source list, answers with a picture and passes
	 * it through the crop screen.
	 */
	static void pickAvatar(Activity screen, int avatar) throws Exception {
		shadowOf(screen).clearNextStartedActivities();
		tap(screen.findViewById(avatar));
		Dialog sources = ShadowDialog.getLatestDialog();
		ListView list = (ListView) sources.findViewById(R.id.listViewRef);
		shadowOf(list).performItemClick(1);
		ShadowActivity shadow = shadowOf(screen);
		ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
		assertEquals(0, gallery.requestCode);

		File picture = new File(screen.getCacheDir(), "picked.png");
		FileOutputStream out = new FileOutputStream(picture);
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

		ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
		assertEquals(2, crop.requestCode);
		CropImage cropper = Robolectric.buildActivity(CropImage.class, crop.intent).setup().get();
		shadow.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
		shadow.clearNextStartedActivities();
	}

	/** Puts the QQ and Weibo sign-in stand-ins back to their default accounts. */
	static void forgetSignInAccounts() {
		for (String key : new String[] { "stub.qq.openid", "stub.weibo.uid", "stub.weibo.access_token" }) {
			System.clearProperty(key);
		}
	}

	/** A Weibo account the server knows: its first login, then its registration. */
	static void registerWeiboUser(String uid, String token) throws Exception {
		ApiClient api = new ApiClient(TestSupport.context());
		UserBean none = api.thirdPartyLogin("sina_login", uid, "2099-01-01", token, null);
		assertEquals("NONE", none.getError());
		assertEquals("success", api.registerAction("register", String.valueOf(none.getUser_id()), null, "123456",
				"韩梅梅", "0", "1001", "4").getStatus());
	}

	static UserEntity storedUser(Context context) {
		int id = context.getSharedPreferences("account", Context.MODE_PRIVATE).getInt("id", 0);
		return new UserDao(context).findByUserId(id);
	}
}
