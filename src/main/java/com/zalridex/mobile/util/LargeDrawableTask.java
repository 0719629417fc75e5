/*
 * Worker-thread job that loads the drawable stored under the tag for a URL, caches it under the
 * URL as a soft reference and posts it as message 0.
 */
package com.zalridex.mobile.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.SoftReference;

final class LargeDrawableTask implements Runnable {
	final ImageLoader imageLoad;
	private final Context context;
	private final String key;
	/**
	 * Names the file on disk, while key names the cache entry.
	 */
	private final String tag;
	private final Handler handler;
	
	LargeDrawableTask(ImageLoader imageLoad, Context context, 
			String key, String tag, Handler handler) {
		this.imageLoad = imageLoad;
		this.context = context;
		this.key = key;
		this.tag = tag;
		this.handler = handler;
	}
	
	@Override
	public final void run() {
		Drawable drawable = ImageLoader.loadLargeDrawable(context, key, tag);
		// The cache is written before posting, so the entry is already present when the callback
		// runs.
		ImageLoader.drawableCache.put(key, new SoftReference(drawable));
		Message message = handler.obtainMessage(0, drawable);
		handler.sendMessage(message);
	}
	
}
