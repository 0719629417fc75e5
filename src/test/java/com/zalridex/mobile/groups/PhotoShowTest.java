package com.zalridex.mobile.groups;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.activity.MoodDetailActivity;
import com.zalridex.mobile.activity.PhotoShowActivity;
import com.zalridex.mobile.api.ApiClient;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.truba.touchgallery.GalleryWidget.GalleryViewPager;

/** Someone else's mood picture opens the viewer on the large pictures, "n/total" following the swipe. */
@RunWith(RobolectricTestRunner.class)
public class PhotoShowTest {

	@Test
	public void aMoodPictureOpensTheViewerAndSwipingCounts() throws Exception {
		ApiClient poster = TestSupport.logIn("13800012041");
		String tid = String.valueOf(poster.postMood("Sunny", "1", null, null, null).getInt("tid"));
		poster.uploadMoodFile(png("a"), "upload_img", "img", tid);
		poster.uploadMoodFile(png("b"), "upload_img", "img", tid);
		TestSupport.logIn("13800012042");
		Intent intent = new Intent(TestSupport.context(), MoodDetailActivity.class).putExtra("mood_id",
				Integer.parseInt(tid));
		MoodDetailActivity mood = Robolectric.buildActivity(MoodDetailActivity.class, intent).setup().get();
		// the grid shows every cell until the mood's two pictures are set on it
		TestSupport.waitFor(() -> mood.findViewById(R.id.include_sub4).getVisibility() == View.GONE);

		mood.findViewById(R.id.include_sub1).performClick();
		PhotoShowActivity viewer = TestSupport.open(TestSupport.nextStarted(mood), PhotoShowActivity.class);
		TextView index = (TextView) viewer.findViewById(R.id.index);
		assertEquals("1", index.getText().toString());
		assertEquals("/2", ((TextView) viewer.findViewById(R.id.total)).getText().toString());
		((GalleryViewPager) viewer.findViewById(R.id.viewer)).setCurrentItem(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2", index.getText().toString());
	}

	private static File png(String name) throws Exception {
		File f = File.createTempFile("pic" + name, ".png");
		FileOutputStream out = new FileOutputStream(f);
		// a 1x1 PNG
		out.write(android.util.Base64.decode(
				"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==",
				0));
		out.close();
		return f;
	}
}
