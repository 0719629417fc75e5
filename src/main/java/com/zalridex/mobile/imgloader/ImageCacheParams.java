package com.zalridex.mobile.imgloader;

import android.content.Context;

import java.io.File;

/**
 * Where and how large an ImageCache is: the disk folder named by the caller, under the app's
 * external cache folder (the internal one when there is no external storage), and the size of the
 * memory cache in bytes.
 */
public class ImageCacheParams {
	/**
	 * 5 MB until applyDefaults sizes it from the app's memory.
	 */
	int memCacheSize = 1024 * 1024 * 5;
	final File diskCacheDir;

	public ImageCacheParams(Context context, String dirName) {
		File root = context.getExternalCacheDir();
		if (root == null) {
			root = context.getCacheDir();
		}
		diskCacheDir = new File(root, dirName);
	}

	/**
	 * Gives the memory cache a quarter of the memory the app may use.
	 */
	public void applyDefaults() {
		memCacheSize = (int) (Runtime.getRuntime().maxMemory() / 4);
	}
}
