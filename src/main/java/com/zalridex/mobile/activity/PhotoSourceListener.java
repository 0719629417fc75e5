package com.zalridex.mobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.zalridex.mobile.config.AppConstants;
import com.zalridex.mobile.util.ItemSelectListener;

import java.io.File;

/**
 * Picks where a picture comes from (a mood picture in TaskActivity, MoodDetailActivity; a task's
 * picture in TaskReleaseActivity; the avatar or cover in RegisterActivity, ThirdInfoActivity,
 * UserIndexActivity; the ID photo in MyValidActivity): index 0 opens the gallery (request 0), index 1 the
 * camera (request 1), which writes its photo to DCIM/Camera/temp.jpg where onActivityResult reads
 * it. Other indices (cancel) do nothing.
 */
final class PhotoSourceListener implements ItemSelectListener {

	final Activity activity;

	PhotoSourceListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(int index) {
		switch (index) {
			case 0:
				Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				activity.startActivityForResult(pick, 0);
				break;
			case 1:
				File file = new File(AppConstants.cameraDir + "temp.jpg");
				file.getParentFile().mkdirs();
				Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				capture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
				activity.startActivityForResult(capture, 1);
				break;
			default:
				break;
		}
	}
}
