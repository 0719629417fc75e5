/*
 * Worker that clears the activity's image loader and posts exactly one Message to the handler:
 * what 1 on success, or the default 0 if clear() throws.
 */
package com.zalridex.mobile.activity;

import android.os.Handler;
import android.os.Message;

final class ClearCacheTask implements Runnable {

	private final Handler handler;
	final ClearCacheListener starter;

	ClearCacheTask(ClearCacheListener clearCacheListener, Handler handler) {
		super();
		this.starter = clearCacheListener;
		this.handler = handler;
	}

	@Override
	public void run() {
		Message message = new Message();
		try {
			this.starter.activity.getApplicationContext();
			this.starter.activity.imageLoader
					.clear();
			// Set only after clear() returns, so an exception leaves what at 0 and
			// ClearResultHandler shows the failure toast.
			message.what = 1;
		} catch (Exception e) {

		}
		this.handler.sendMessage(message);
	}
}
