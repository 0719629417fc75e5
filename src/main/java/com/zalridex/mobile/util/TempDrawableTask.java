/*
 * Worker-thread job for loadDrawableAsync. It runs loadTempDrawable for the URL, caches the result
 * under that URL as a soft reference, and posts it to the handler as message 0.
 */
package com.zalridex.mobile.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.SoftReference;

final class TempDrawableTask implements Runnable {
	final ImageLoader imageLoad;
	private final Context context;
	private final String key;
	private final Handler handler;
	
	TempDrawableTask(ImageLoader imageLoad, Context context, 
			String key, Handler handler) {
		this.imageLoad = imageLoad;
		this.context = context;
		this.key = key;
		this.handler = handler;
	}
	
	@Override
	public final void run() {
		Drawable drawable = ImageLoader.loadTempDrawable(context, key);
		// A null result is cached too; the async method treats it as a miss and queues a new load.
		ImageLoader.drawableCache.put(key, new SoftReference(drawable));
		Message message = handler.obtainMessage(0, drawable);
		handler.sendMessage(message);
	}
	
}
