package com.zalridex.mobile.activity;

import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.config.AppConstants;
import com.zalridex.mobile.util.ItemSelectListener;

import java.io.File;

// Clears the downloaded data: the files in the app's image and audio folders
final class ClearDataListener implements ItemSelectListener {

	final SettingEditActivity activity;

	ClearDataListener(SettingEditActivity starter) {
		super();
		activity = starter;
	}

	@Override
	public void onItemSelected(int index) {
		// Only index 0 clears; any other index does nothing.
		switch (index) {
		case 0:
			deleteFiles(new File(AppConstants.imageDir));
			deleteFiles(new File(AppConstants.audioDir));
			Toast.makeText(activity.getApplicationContext(),
					activity.getString(R.string.clean_cache_run), Toast.LENGTH_SHORT).show();
			break;
		}
	}

	private static void deleteFiles(File dir) {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isFile()) {
				file.delete();
			}
		}
	}

}
