/*
 * Receives the string result of ImageLoader's download, hides the progress bar that
 * ProgressClickListener showed, and passes the result to CommonUtil.playReplyVoice with the quote
 * audio layout.
 */
package com.zalridex.mobile.activity;

import android.view.View;

import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.StringCallback;

final class ProgressErrorCallback implements StringCallback {
	
	final ProgressClickListener owner;
	ProgressErrorCallback(ProgressClickListener observer) {
		owner = observer;
	}

	@Override
	public final void onResult(String result) {
		owner.owner.progressBar.setVisibility(View.GONE);
		CommonUtil.playReplyVoice(result, owner.owner.quoteAudioLayout);
	}

}
