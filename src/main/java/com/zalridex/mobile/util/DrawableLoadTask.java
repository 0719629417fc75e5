/*
 * Loads one drawable through ImageLoader.loadDrawable and stores it in the shared
 * ImageLoader.drawableCache under its path as a SoftReference. It then hands the drawable to the
 * given handler as message what 0, with the drawable as obj.
 */
package com.zalridex.mobile.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.SoftReference;

final class DrawableLoadTask implements Runnable {
	private final String imagePath;
	private final Handler handler;
	private final Context context;

	DrawableLoadTask(ImageLoader owner, Context context, String imagePath,
			Handler handler) {
		this.owner = owner;
		this.context = context;
		this.imagePath = imagePath;
		this.handler = handler;
	}

	public final void run() {
		Drawable drawable = ImageLoader.loadDrawable(this.context,
				this.imagePath);

		// Caching comes before the send, so the entry is already present when the handler sees the
		// message.
		ImageLoader.drawableCache.put(imagePath,
				new SoftReference<Drawable>(drawable));

		Message message = handler.obtainMessage(0, drawable);
		handler.sendMessage(message);
	}

	final ImageLoader owner;
}
