package com.zalridex.mobile.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;

import com.zalridex.mobile.R;
import com.zalridex.mobile.ServerRule;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.activity.CityListActivity;
import com.zalridex.mobile.activity.ImagePkShowActivity;
import com.zalridex.mobile.activity.MyValidActivity;
import com.zalridex.mobile.activity.SettingInputActivity;
import com.zalridex.mobile.activity.UniversityListActivity;
import com.zalridex.mobile.activity.UserIndexActivity;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.util.CommonUtil;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Verifying the identity, from the own user page. */
@RunWith(RobolectricTestRunner.class)
public class VerifyTest {

	@ClassRule
	public static final ServerRule SERVER = new ServerRule();

	/** Signs up and in with phone, opens the own user page and taps its verify row. */
	private static MyValidActivity openFromOwnPage(String phone) throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		CommonUtil.initApp(); // the app's folders, as its start makes them
		int id = TestSupport.registerPhoneUser(phone, "secret1");
		TestSupport.login(phone);
		return fromOwnPage(id);
	}

	/** The own page that Verify was last opened from. */
	private static ActivityController<UserIndexActivity> page;

	private static MyValidActivity fromOwnPage(int id) throws Exception {
		Intent intent = new Intent(TestSupport.context(), UserIndexActivity.class).putExtra("user_id", id);
		page = Robolectric.buildActivity(UserIndexActivity.class, intent).setup();
		return verifyAgain();
	}

	private static MyValidActivity verifyAgain() throws Exception {
		page.get().findViewById(R.id.profile_valid).performClick();
		return TestSupport.open(TestSupport.nextStarted(page.get()), MyValidActivity.class);
	}

	/** The action bar's item of the screen (send / save), as the user taps it. */
	private static void tapMenu(Activity activity) {
		MenuBuilder menu = new MenuBuilder(activity);
		activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.getItem(0));
	}

	private static void tap(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void photoNameAndUniversityThenSaveUploadsAndStoresStatus() throws Exception {
		MyValidActivity valid = openFromOwnPage("13900016001");
		ShadowActivity shadow = shadowOf(valid);

		valid.findViewById(R.id.name_row).performClick();
		SettingInputActivity input = TestSupport.open(TestSupport.nextStarted(valid), SettingInputActivity.class);
		ViewGroup base = (ViewGroup) input.findViewById(R.id.content);
		((EditText) base.getChildAt(0).findViewById(R.id.content)).setText("HanMei");
		tapMenu(input);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("HanMei", text(valid, R.id.name));

		valid.findViewById(R.id.university_row).performClick();
		CityListActivity cities = TestSupport.open(TestSupport.nextStarted(valid), CityListActivity.class);
		tap((ListView) cities.findViewById(R.id.city_list), 2);
		UniversityListActivity universities = TestSupport.open(TestSupport.nextStarted(cities),
				UniversityListActivity.class);
		tap((ListView) universities.findViewById(R.id.list), 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(valid.getResources().getStringArray(R.array.c)[0], text(valid, R.id.university));

		shadow.clearNextStartedActivities();
		valid.findViewById(R.id.submit2).performClick();
		shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listViewRef)).performItemClick(1);
		ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
		assertEquals(0, gallery.requestCode);
		shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
		ShadowActivity.IntentForResult preview = shadow.getNextStartedActivityForResult();
		ImagePkShowActivity pk = TestSupport.open(preview.intent, ImagePkShowActivity.class);
		pk.findViewById(R.id.bottom_bar_close).performClick();
		shadow.receiveResult(preview.intent, shadowOf(pk).getResultCode(), shadowOf(pk).getResultIntent());

		tapMenu(valid);
		TestSupport.waitForToast(valid.getString(R.string.success));
		assertEquals(valid.getString(R.string.myvalid_upload_success), text(valid, R.id.status));
		assertEquals(1, CommonUtil.getCurrentUser(valid).getVerify_status());
		int id = CommonUtil.getUserId(valid);
		assertEquals(1, new ApiClient(valid).fetchUser(String.valueOf(id)).getUser().getVerify_status());
		// back on the page, the description edited there, then opened again from it: status 1 reads as the
		// upload left it, and the button picks another photo
		page.pause().stop().restart().resume();
		page.get().findViewById(R.id.user_desc).performClick();
		input = TestSupport.open(TestSupport.nextStarted(page.get()), SettingInputActivity.class);
		((EditText) ((ViewGroup) input.findViewById(R.id.content)).getChildAt(0).findViewById(R.id.content))
				.setText("Runs at dawn");
		tapMenu(input);
		TestSupport.waitFor(() -> "Runs at dawn".equals(CommonUtil.getCurrentUser(valid).getDesc()));
		MyValidActivity again = verifyAgain();
		assertEquals(text(valid, R.id.status), text(again, R.id.status));
		assertEquals("Select another photo", text(again, R.id.submit2));
	}

	@Test
	public void saveWithoutPhotoAsksForOne() throws Exception {
		MyValidActivity valid = openFromOwnPage("13900016002");
		tapMenu(valid);
		assertEquals(valid.getString(R.string.empty_photo_error), ShadowToast.getTextOfLatestToast());
		assertFalse(shadowOf(valid).getNextStartedActivity() != null);
	}

	private static File picture() throws Exception {
		File picture = new File(TestSupport.context().getCacheDir(), "card.png");
		FileOutputStream out = new FileOutputStream(picture);
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return picture;
	}
}
