package com.zalridex.mobile.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.activity.ImagePkShowActivity;
import com.zalridex.mobile.activity.MoodDetailActivity;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.MoodEntity;
import com.zalridex.mobile.config.AppConstants;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** A mood not cached yet loads from the server; its poster edits the text, adds a photo, clears the place. */
@RunWith(RobolectricTestRunner.class)
public class MoodDetailTest {

	@Test
	public void thePosterEditsTheLoadedMood() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ApiClient api = TestSupport.logIn("13800012031");
		String tid = String.valueOf(api.postMood("Tired today", "-1", null, null, null).getInt("tid"));
		// as TaskActivity's mood panel opens it
		Intent intent = new Intent(TestSupport.context(), MoodDetailActivity.class).putExtra("mood_id",
				Integer.parseInt(tid));
		MoodDetailActivity activity = Robolectric.buildActivity(MoodDetailActivity.class, intent).setup().get();
		final EditText desc = (EditText) activity.findViewById(R.id.activity_mood_detail_et_content);
		TestSupport.waitFor(() -> "Tired today".equals(desc.getText().toString()));

		addPicture(activity);
		// tapped, a picture added in this edit leaves the grid again; then it is added once more
		activity.findViewById(R.id.include_sub1).performClick();
		addPicture(activity);

		Button publish = (Button) activity.findViewById(R.id.activity_mood_detial_btn_publish);
		assertEquals(View.VISIBLE, publish.getVisibility());
		desc.setText("Better now");
		publish.performClick();
		TestSupport.waitFor(() -> activity.isFinishing());
		MoodEntity mood = api.fetchMood("get_emotion", tid);
		assertEquals("Better now", mood.getDesc());
		assertEquals("BeijingHaidian", mood.getAddress());
		assertEquals(1, mood.getSmall_tpic().size());
		assertTrue(shadowOf(activity.getApplication()).getBroadcastIntents().stream()
				.anyMatch(i -> "broad_mood_edit".equals(i.getAction())));
	}

	@Test
	public void thePosterClearsTheMoodsPlace() throws Exception {
		ApiClient api = TestSupport.logIn("13800012032");
		String tid = String.valueOf(api.postMood("At the lake", "1", "Lakeside", "116.3", "39.9").getInt("tid"));
		Intent intent = new Intent(TestSupport.context(), MoodDetailActivity.class).putExtra("mood_id",
				Integer.parseInt(tid));
		MoodDetailActivity activity = Robolectric.buildActivity(MoodDetailActivity.class, intent).setup().get();
		final TextView place = (TextView) activity.findViewById(R.id.mood_address);
		// the place row shows the fix the screen asks for once the mood is loaded
		TestSupport.waitFor(() -> "BeijingHaidian".equals(place.getText().toString()));

		activity.findViewById(R.id.mood_address_container).performClick();
		activity.findViewById(R.id.activity_mood_detial_btn_publish).performClick();
		TestSupport.waitFor(() -> activity.isFinishing());
		assertEquals("", api.fetchMood("get_emotion", tid).getAddress());
	}

	/** The grid's add slot, "Choose from gallery", then the crop screen keeps the picture. */
	private static void addPicture(MoodDetailActivity activity) throws Exception {
		ShadowActivity screen = shadowOf(activity);
		activity.findViewById(R.id.include_sub1).performClick();
		((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listViewRef)).performItemClick(null, 1, 1);
		ShadowActivity.IntentForResult pick = screen.getNextStartedActivityForResult();
		screen.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
		ShadowActivity.IntentForResult crop = screen.getNextStartedActivityForResult();
		ImagePkShowActivity cropScreen = TestSupport.open(crop.intent, ImagePkShowActivity.class);
		cropScreen.findViewById(R.id.bottom_bar_close).performClick();
		screen.receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropScreen).getResultIntent());
	}

	/** A small JPEG under the app's image folder, as the gallery would give it. */
	private static File picture() throws Exception {
		File file = new File(AppConstants.imageDir, "picked.jpg");
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		return file;
	}
}
