/*
 * Hands the drawable from TempDrawableTask, or null after a failed load, to the DrawableCallback
 * with its URL, on the thread that created this handler.
 */
package com.zalridex.mobile.util;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

final class TempDrawableHandler extends Handler {
	final ImageLoader imageLoad;
	private final DrawableCallback callback;
	private final String key;
	
	TempDrawableHandler(ImageLoader imageLoad, 
			DrawableCallback callback, String key) {
		this.imageLoad = imageLoad;
		this.callback = callback;
		this.key = key;
	}
	
	@Override
	public final void handleMessage(Message message) {
		callback.onDrawableLoaded((Drawable) message.obj, key);
	}
	
}
