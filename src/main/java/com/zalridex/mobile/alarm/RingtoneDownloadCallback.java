package com.zalridex.mobile.alarm;

import android.view.View;
import android.widget.ProgressBar;

import com.zalridex.mobile.util.StringCallback;

import java.io.File;

/**
 * Receives the downloaded audio's local path and makes it the ringtone of every alarm.
 */
final class RingtoneDownloadCallback implements StringCallback {
	final AudioListActivity activity;
	private final ProgressBar progressBar;

	RingtoneDownloadCallback(AudioListActivity param, ProgressBar progressBar) {
		activity = param;
		this.progressBar = progressBar;
	}

	@Override
	public void onResult(String result) {
		progressBar.setVisibility(View.GONE);
		AudioListActivity.setAlarmRingtone(activity, new File(result));
	}
}
