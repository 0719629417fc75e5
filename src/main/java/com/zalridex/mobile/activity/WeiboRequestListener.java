/*
 * Receives the results of asynchronous Weibo SDK requests made for the guide activity; completion,
 * SDK errors and I/O failures are all accepted and ignored.
 */
package com.zalridex.mobile.activity;

import com.weibo.net.AsyncWeiboRunner;
import com.weibo.net.WeiboException;

import java.io.IOException;

final class WeiboRequestListener implements AsyncWeiboRunner.RequestListener {
	final GuideViewActivity activity;

	WeiboRequestListener(GuideViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(String s) {
	}

	@Override
	public void onError(WeiboException e) {
	}

	@Override
	public void onIOException(IOException e) {
	}
}
