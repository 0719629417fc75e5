package com.zalridex.mobile.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.TestSupport;
import com.zalridex.mobile.activity.AlbumActivity;
import com.zalridex.mobile.api.entity.TaskImgEntity;
import com.zalridex.mobile.config.AppConstants;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The album opened as the task release screen would (nothing in the app opens it) shows its
 * pictures and hands the list back.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

	@Test
	public void theAlbumShowsItsPicturesAndReturnsThem() throws Exception {
		TestSupport.logIn("13800012051");
		TaskImgEntity picture = new TaskImgEntity();
		picture.setUrl(AppConstants.imageDir + "/IMG_1.jpg");
		picture.setUname("Li");
		ArrayList<TaskImgEntity> pictures = new ArrayList<TaskImgEntity>();
		pictures.add(picture);
		Intent intent = new Intent(TestSupport.context(), AlbumActivity.class)
				.putExtra("source", "TaskReleaseActivity").putExtra("tid", "5").putExtra("img_list", pictures);
		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();

		ListView list = (ListView) album.findViewById(R.id.album_listview);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals(album.getString(R.string.image_status_not_upload),
				((TextView) row.findViewById(R.id.title)).getText().toString());
		row.findViewById(R.id.add_another_image).performClick();
		TestSupport.waitFor(() -> album.isFinishing());
		assertEquals(2, shadowOf(album).getResultCode());
		assertTrue(((ArrayList<?>) shadowOf(album).getResultIntent().getSerializableExtra("img_list")).size() == 1);
	}
}
