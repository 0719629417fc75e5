/*
 * Completes an audio tap: once the download reports back with a string, it hides the row's spinner
 * and hands that string to CommonUtil.playVoice along with the row's voice layout.
 */
package com.zalridex.mobile.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.StringCallback;

final class AudioLoadCallback implements StringCallback {
	
	private final ProgressBar progressBar;
	
	private final LinearLayout playLayout;
	
	AudioLoadCallback(AudioPlayClickListener owner, 
			ProgressBar progressBar, LinearLayout playLayout) {
		this.progressBar = progressBar;
		this.playLayout = playLayout;
	}

	@Override
	public final void onResult(String s) {
		this.progressBar.setVisibility(View.GONE);
		CommonUtil.playVoice(s, this.playLayout);
	}
}
