/*
 * Passes the drawable posted by a load task, null after a failed load, to the DrawableCallback
 * with its URL, on the thread that created the handler.
 */
package com.zalridex.mobile.util;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

final class PlainDrawableHandler extends Handler {
	final ImageLoader imageLoad;
	private final DrawableCallback dc;
	private final String key;
	
	PlainDrawableHandler(ImageLoader imageLoad, DrawableCallback callback, String key) {
		this.imageLoad = imageLoad;
		this.dc = callback;
		this.key = key;
	}
	
	@Override
	public final void handleMessage(Message message) {
		dc.onDrawableLoaded((Drawable) message.obj, key);
	}
	
}
