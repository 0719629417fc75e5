package com.zalridex.mobile.activity;

import android.view.View;

import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

// Silent update check when the settings open: a new version only shows the version label
final class UpdateCheckListener implements UmengUpdateListener {
	final SettingEditActivity activity;

	UpdateCheckListener(SettingEditActivity settingEditActivity) {
		super();
		this.activity = settingEditActivity;
	}

	/**
	 * Status 0 (has update) shows versionText; every other status leaves the screen as it is.
	 */
	@Override
	public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
		if (updateStatus == 0) {
			activity.versionText.setVisibility(View.VISIBLE);
		}
	}
}
