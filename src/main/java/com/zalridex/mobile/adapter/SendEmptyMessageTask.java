/*
 * Sends an empty message with code 1 to the given handler; for an UploadHandler, code 1 sets the
 * row's title to uploading.
 */
package com.zalridex.mobile.adapter;

import android.os.Handler;

final class SendEmptyMessageTask implements Runnable {
	private final Handler handler;
	final UploadClickListener owner;
	
	SendEmptyMessageTask(UploadClickListener uploadClickListener, Handler handler) {
		this.owner = uploadClickListener;
		this.handler = handler;
	}

	@Override
	public final void run() {
		this.handler.sendEmptyMessage(1);
	}
}
