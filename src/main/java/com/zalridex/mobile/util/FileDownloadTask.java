/*
 * Worker-thread job that downloads or reuses the file for a URL and posts its path string to the
 * handler as message 0.
 */
package com.zalridex.mobile.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.io.File;

final class FileDownloadTask implements Runnable {
	final ImageLoader imageLoad;
	private final Context context;
	private final String key;
	private final Handler handler;
	
	FileDownloadTask(ImageLoader imageLoad, Context context, 
			String key, Handler handler) {
		this.imageLoad = imageLoad;
		this.context = context;
		this.key = key;
		this.handler = handler;
	}
	
	@Override
	public final void run() {
		// downloadFile returns the target File even after a failed download deletes it, so the
		// posted path may name no file.
		File file = ImageLoader.downloadFile(context, key);
		Message message = handler.obtainMessage(0, file.toString());
		handler.sendMessage(message);
	}
	
}
