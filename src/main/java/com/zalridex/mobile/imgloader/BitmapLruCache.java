package com.zalridex.mobile.imgloader;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * An LruCache whose size is the bytes its bitmaps take.
 */
final class BitmapLruCache extends LruCache<String, Bitmap> {

	BitmapLruCache(int maxBytes) {
		super(maxBytes);
	}

	@Override
	protected int sizeOf(String key, Bitmap bitmap) {
		return bitmap.getRowBytes() * bitmap.getHeight();
	}
}
