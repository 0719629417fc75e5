package com.zalridex.mobile.imgloader;

import android.graphics.Bitmap;

/**
 * Runs twice: on a worker thread it loads the bitmap and posts itself to the main thread, where it
 * hands the bitmap to the loader.
 */
final class ImageLoadTask implements Runnable {
	private final ImageLoader loader;
	private final String url;
	private final RecyclingImageView imageView;
	private final int radius;
	private boolean loaded;
	private Bitmap bitmap;

	ImageLoadTask(ImageLoader loader, String url, RecyclingImageView imageView, int radius) {
		this.loader = loader;
		this.url = url;
		this.imageView = imageView;
		this.radius = radius;
	}

	@Override
	public void run() {
		if (!loaded) {
			bitmap = loader.fetchBitmap(url);
			loaded = true;
			loader.post(this);
		} else {
			loader.onBitmapLoaded(url, imageView, radius, bitmap);
		}
	}
}
