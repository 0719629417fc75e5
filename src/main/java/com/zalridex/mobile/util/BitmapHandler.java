/*
 * Passes each received message's obj, cast to Bitmap, to the callback along with the url fixed at
 * construction, on the thread whose Looper the handler was created with.
 */
package com.zalridex.mobile.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class BitmapHandler extends Handler {
	private final BitmapCallback callback;
	private final String url;

	BitmapHandler(ImageLoader owner, BitmapCallback callback, String url) {
		this.owner = owner;
		this.callback = callback;
		this.url = url;
	}

	public final void handleMessage(Message message) {
		this.callback.onBitmapLoaded((Bitmap) message.obj, this.url);
	}

	final ImageLoader owner;
}
