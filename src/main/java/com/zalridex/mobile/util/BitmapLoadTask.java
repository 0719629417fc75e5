/*
 * Runs on an ImageLoader worker thread. It decodes the bitmap for a key with the given sample
 * mode, caches it under that key as a soft reference, and posts it to the handler as message 0.
 */
package com.zalridex.mobile.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.SoftReference;

final class BitmapLoadTask implements Runnable {
	final ImageLoader imageLoad;
	private final Context context;
	private final String key;
	private final int mode;
	private final Handler handler;
	
	BitmapLoadTask(ImageLoader imageLoad, Context context, 
			String key, int mode, Handler handler) {
		this.imageLoad = imageLoad;
		this.context = context;
		this.key = key;
		this.mode = mode;
		this.handler = handler;
	}
	
	@Override
	public final void run() {
		Bitmap bitmap = ImageLoader.loadBitmap(context, key, mode);
		// A failed load caches a reference to null, which loadBitmapAsync treats as a miss and
		// loads again.
		ImageLoader.bitmapCache.put(key, new SoftReference(bitmap));
		Message message = handler.obtainMessage(0, bitmap);
		handler.sendMessage(message);
	}
	
}
