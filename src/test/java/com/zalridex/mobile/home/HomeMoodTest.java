package com.zalridex.mobile.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.activity.ImagePkShowActivity;
import com.zalridex.mobile.activity.TaskActivity;
import com.zalridex.mobile.api.entity.MoodEntity;
import com.zalridex.mobile.config.AppConstants;
import com.zalridex.mobile.dao.MoodDao;
import com.zalridex.mobile.view.CustomViewPager;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Posting a mood from the input panel. */
@RunWith(RobolectricTestRunner.class)
public class HomeMoodTest {

	/** Picks the first mood icon, which opens the input panel. */
	static TaskActivity openInput(String phone) throws Exception {
		TestSupport.logIn(phone);
		TaskActivity activity = Home.start();
		GridView icons = (GridView) activity.findViewById(R.id.img_grid_view);
		icons.performItemClick(null, 0, 0);
		assertEquals(1, ((CustomViewPager) activity.findViewById(R.id.contentPager)).getCurrentItem());
		return activity;
	}

	/** Types text and sends it; waits until the mood is stored. */
	static MoodEntity send(TaskActivity activity, String text) throws Exception {
		((EditText) activity.findViewById(R.id.mood_mood)).setText(text);
		activity.findViewById(R.id.mood_send).performClick();
		final MoodDao moods = new MoodDao(RuntimeEnvironment.getApplication());
		TestSupport.waitFor(() -> moods.findMyMood() != null);
		return moods.findMyMood();
	}

	@Test
	public void moodWithPictureAndPlaceIsSentAndShown() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		TaskActivity activity = openInput("13800007121");
		ShadowActivity screen = shadowOf(activity);
		// the location stand-in's fix fills the place
		final TextView location = (TextView) activity.findViewById(R.id.mood_location);
		TestSupport.waitFor(() -> location.length() > 0);
		String place = location.getText().toString();
		assertEquals("BeijingHaidian", place);

		// the grid's add slot, then "Choose from gallery"
		activity.findViewById(R.id.include_sub1).performClick();
		ListView sources = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listViewRef);
		sources.performItemClick(null, 1, 1);
		ShadowActivity.IntentForResult pick = screen.getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
		screen.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("pick.jpg"))));

		ShadowActivity.IntentForResult crop = screen.getNextStartedActivityForResult();
		assertEquals(ImagePkShowActivity.class.getName(), crop.intent.getComponent().getClassName());
		assertEquals(200, crop.intent.getIntExtra("max_size", 0));
		// the crop screen, started from that intent, keeps the picture
		ImagePkShowActivity cropScreen = Robolectric.buildActivity(ImagePkShowActivity.class, crop.intent).setup()
				.get();
		cropScreen.findViewById(R.id.bottom_bar_close).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
		screen.receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropScreen).getResultIntent());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.include_sub2).getVisibility());

		MoodEntity mood = send(activity, "Sunny and happy");
		assertEquals("Sunny and happy", mood.getDesc());
		assertEquals(1, mood.getLevel());
		assertEquals(place, mood.getAddress());
		assertEquals(1, mood.getSmall_tpic().size());
		TestSupport.waitFor(() -> ((CustomViewPager) activity.findViewById(R.id.contentPager)).getCurrentItem() == 2);
		assertEquals("Sunny and happy", ((TextView) activity.findViewById(R.id.mood_desc)).getText().toString());
		assertEquals("1", ((TextView) activity.findViewById(R.id.small_pic_count)).getText().toString());
	}

	@Test
	public void emptyAndOverlongMoodsAreRefused() throws Exception {
		TaskActivity activity = openInput("13800007122");
		Context context = RuntimeEnvironment.getApplication();
		EditText input = (EditText) activity.findViewById(R.id.mood_mood);

		activity.findViewById(R.id.mood_send).performClick();
		assertEquals(context.getString(R.string.error_message_mood), String.valueOf(input.getError()));

		input.setText(new String(new char[141]).replace('\0', 'a'));
		activity.findViewById(R.id.mood_send).performClick();
		assertEquals(context.getString(R.string.error_message_mood_len), String.valueOf(input.getError()));
		assertNull(new MoodDao(context).findMyMood());
	}

	/** A small JPEG under the app's image folder. */
	private static File picture(String name) throws Exception {
		File file = new File(AppConstants.imageDir, name);
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		return file;
	}
}
