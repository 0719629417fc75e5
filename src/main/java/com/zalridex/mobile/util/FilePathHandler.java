/*
 * Receives the path posted by FileDownloadTask on the thread whose Looper this handler was created
 * on, and hands it to the StringCallback.
 */
package com.zalridex.mobile.util;

import android.os.Handler;
import android.os.Message;

final class FilePathHandler extends Handler {
	final ImageLoader imageLoad;
	private final StringCallback callback;
	private final String key;
	
	FilePathHandler(ImageLoader imageLoad, StringCallback callback, String key) {
		this.imageLoad = imageLoad;
		this.callback = callback;
		this.key = key;
	}
	
	@Override
	public final void handleMessage(Message message) {
		callback.onResult((String) message.obj);
	}
	
}
