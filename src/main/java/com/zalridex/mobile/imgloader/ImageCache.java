package com.zalridex.mobile.imgloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Bitmaps by URL: a memory cache of decoded bitmaps, and a disk folder holding each downloaded
 * file under the MD5 of its URL.
 */
public class ImageCache {
	private final ImageCacheParams params;
	private LruCache<String, Bitmap> memoryCache;

	public ImageCache(Context context, String dirName) {
		this(new ImageCacheParams(context, dirName));
	}

	ImageCache(ImageCacheParams params) {
		this.params = params;
	}

	/**
	 * Sizes the cache with the defaults of ImageCacheParams.applyDefaults.
	 */
	public void initialize() {
		params.applyDefaults();
	}

	private synchronized LruCache<String, Bitmap> memory() {
		if (memoryCache == null) {
			memoryCache = new BitmapLruCache(params.memCacheSize);
		}
		return memoryCache;
	}

	final Bitmap getBitmapFromMemCache(String url) {
		return memory().get(url);
	}

	final void addBitmapToMemCache(String url, Bitmap bitmap) {
		memory().put(url, bitmap);
	}

	/**
	 * The file that holds (or will hold) the image of url; its folder is made if missing.
	 */
	final File getDiskFile(String url) {
		if (!params.diskCacheDir.exists()) {
			params.diskCacheDir.mkdirs();
		}
		return new File(params.diskCacheDir, hashKey(url));
	}

	final void clearMemory() {
		memory().evictAll();
	}

	/**
	 * Empties the memory cache and deletes the files of the disk folder.
	 */
	final void clear() {
		clearMemory();
		File[] files = params.diskCacheDir.listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.isFile()) {
					file.delete();
				}
			}
		}
	}

	private static String hashKey(String url) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] hash = digest.digest(url.getBytes("UTF-8"));
			return String.format("%032x", new BigInteger(1, hash));
		} catch (Exception e) {
			return String.valueOf(url.hashCode());
		}
	}
}
