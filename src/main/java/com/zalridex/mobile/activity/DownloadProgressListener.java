/*
 * Reports the end of an update download with a toast and hides versionText; the start and progress
 * callbacks do nothing.
 */
package com.zalridex.mobile.activity;

import android.view.View;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.umeng.update.UmengDownloadListener;

//Progress Listener
final class DownloadProgressListener implements UmengDownloadListener {
	final SettingEditActivity activity;

	DownloadProgressListener(SettingEditActivity certificateActivity) {
		super();
		this.activity = certificateActivity;
	}

	@Override
	public void OnDownloadEnd(int result, String file) {
		String result2 = activity.getString(R.string.download_error);
		// Only result 1 counts as success; any other code keeps the download_error text.
		if (result == 1)
			result2 = activity.getString(
					R.string.download_succes);
		// versionText is hidden whatever the result.
		activity.versionText.setVisibility(View.GONE);
		Toast.makeText(this.activity,
				"download result : " + result2, Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	public void OnDownloadStart() {
	}

	@Override
	public void OnDownloadUpdate(int progress) {
	}
}
