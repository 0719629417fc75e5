package com.zalridex.mobile.imgloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.util.BitmapUtil;

import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Shows images by URL in image views: from the memory cache at once, otherwise loaded on worker
 * threads (processBitmap) and shown when they arrive. The adapters take this type; ImageFetcher is
 * the one that fetches over HTTP.
 */
public abstract class ImageLoader {
	protected final Context context;
	ImageCache imageCache;
	private ThreadPoolExecutor executor;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * The URL each view waits for. A view bound again (a recycled row) takes the newer URL, and the
	 * older result is dropped when it arrives.
	 */
	private final WeakHashMap<ImageView, String> pendingUrls = new WeakHashMap<ImageView, String>();

	protected ImageLoader(Context context) {
		this.context = context;
	}

	/**
	 * Sets up the three worker threads; called once after the constructor. Idle threads end after
	 * 30 seconds, so a screen that never calls closeCache leaves none behind.
	 */
	public void initialize() {
		executor = new ThreadPoolExecutor(3, 3, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
		executor.allowCoreThreadTimeOut(true);
	}

	public void addImageCache(android.support.v4.app.FragmentManager fragmentManager, ImageCacheParams cacheParams) {
		imageCache = new ImageCache(cacheParams);
	}

	public void addImageCache(android.support.v4.app.FragmentManager fragmentManager, ImageCache cache) {
		imageCache = cache;
	}

	/**
	 * Shows the image of url in imageView; a radius above 0 rounds the corners. kind is the
	 * poster's gender, or 3 for a picture: until the image is there (or with no url) a gender shows
	 * the default avatar (1 the male one, 0 the female one), a picture the loading placeholder.
	 */
	public void loadImage(String url, RecyclingImageView imageView, int kind, int radius) {
		if (url == null || url.length() == 0) {
			pendingUrls.remove(imageView);
			showPlaceholder(imageView, kind);
			return;
		}
		Bitmap bitmap = cache().getBitmapFromMemCache(url);
		if (bitmap != null) {
			pendingUrls.remove(imageView);
			showBitmap(imageView, bitmap, radius);
			return;
		}
		pendingUrls.put(imageView, url);
		showPlaceholder(imageView, kind);
		executor.execute(new ImageLoadTask(this, url, imageView, radius));
	}

	/**
	 * Files are complete on disk once fetched (written to a temporary file, then renamed), so
	 * nothing is left to write here.
	 */
	public void flushCache() {
	}

	/**
	 * Stops the loads still waiting and empties the memory cache; the files stay on disk.
	 */
	public void closeCache() {
		if (executor != null) {
			executor.shutdownNow();
		}
		cache().clearMemory();
	}

	/**
	 * Empties the memory cache and deletes the cached files.
	 */
	public void clear() {
		cache().clear();
	}

	/**
	 * Loads the bitmap of url on a worker thread; null when it cannot be had.
	 */
	protected abstract Bitmap processBitmap(String url);

	final ImageCache cache() {
		if (imageCache == null) {
			imageCache = new ImageCache(context, "images");
		}
		return imageCache;
	}

	/**
	 * Worker thread: the bitmap of url from the memory cache, else from processBitmap, kept in the
	 * memory cache.
	 */
	final Bitmap fetchBitmap(String url) {
		ImageCache cache = cache();
		Bitmap bitmap = cache.getBitmapFromMemCache(url);
		if (bitmap == null) {
			bitmap = processBitmap(url);
			if (bitmap != null) {
				cache.addBitmapToMemCache(url, bitmap);
			}
		}
		return bitmap;
	}

	final void post(Runnable runnable) {
		handler.post(runnable);
	}

	/**
	 * Main thread: shows a loaded bitmap if the view still waits for its URL.
	 */
	final void onBitmapLoaded(String url, RecyclingImageView imageView, int radius, Bitmap bitmap) {
		if (!url.equals(pendingUrls.get(imageView))) {
			return;
		}
		pendingUrls.remove(imageView);
		if (bitmap != null) {
			showBitmap(imageView, bitmap, radius);
		}
	}

	private static void showPlaceholder(ImageView imageView, int kind) {
		if (kind == 1) {
			imageView.setImageResource(R.drawable.default_male);
		} else if (kind == 0) {
			imageView.setImageResource(R.drawable.default_female);
		} else {
			imageView.setImageResource(R.drawable.loading_icon);
		}
	}

	private void showBitmap(ImageView imageView, Bitmap bitmap, int radius) {
		if (radius > 0) {
			bitmap = BitmapUtil.toRoundCorner(bitmap, radius);
		}
		imageView.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
	}
}
