package com.zalridex.mobile.activity;

import android.view.View;

/**
 * Downloads the audio at url through the activity's fileLoader and plays the result in voiceLayout.
 */
final class LinkClickListener implements View.OnClickListener {
	final TaskDetailActivity activity;
	private final String url;

	LinkClickListener(TaskDetailActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public final void onClick(View v) {
		this.activity.fileLoader.downloadFileAsync(this.activity.getApplicationContext(),
				this.url, new LinkResultCallback(this));
	}
}
