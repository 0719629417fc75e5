/*
 * On click, shows the activity's progress bar and starts an asynchronous download of the given
 * audio content; ProgressErrorCallback receives the result.
 */
package com.zalridex.mobile.activity;

import android.view.View;

import com.zalridex.mobile.util.ImageLoader;

final class ProgressClickListener implements View.OnClickListener {
	
	final SettingInputActivity owner;
	private final String content;
	ProgressClickListener(SettingInputActivity activity, String audioContent) {
		owner = activity;
		content = audioContent;
	}

	@Override
	public final void onClick(View v) {
		owner.progressBar.setVisibility(View.VISIBLE);
		ImageLoader imageLoader = new ImageLoader();
		imageLoader.downloadFileAsync(owner, content, new ProgressErrorCallback(this));
	}

}
