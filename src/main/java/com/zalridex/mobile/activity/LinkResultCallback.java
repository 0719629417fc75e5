/*
 * Receives the downloaded file result for LinkClickListener and plays it through
 * CommonUtil.playVoice in the activity's voiceLayout.
 */
package com.zalridex.mobile.activity;

import com.zalridex.mobile.util.CommonUtil;

final class LinkResultCallback implements
		com.zalridex.mobile.util.StringCallback {
	final LinkClickListener owner;

	LinkResultCallback(LinkClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onResult(String result) {
		CommonUtil.playVoice(result, this.owner.activity.voiceLayout);
	}
}
