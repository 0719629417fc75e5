package com.zalridex.mobile.imgloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zalridex.mobile.util.HttpFetcher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * An ImageLoader that downloads each URL once into the disk cache and decodes it scaled down to
 * about imageSize pixels a side.
 */
public class ImageFetcher extends ImageLoader {
	private final int imageSize;

	public ImageFetcher(Context context, int imageSize) {
		super(context);
		this.imageSize = imageSize;
	}

	@Override
	protected Bitmap processBitmap(String url) {
		File file = cache().getDiskFile(url);
		if (!file.exists() || file.length() == 0) {
			if (!download(url, file)) {
				return null;
			}
		}
		return decodeScaled(file.getPath());
	}

	private static boolean download(String url, File file) {
		InputStream in = new HttpFetcher(url).openStream();
		if (in == null) {
			return false;
		}
		File tmp = new File(file.getPath() + ".tmp");
		try {
			OutputStream out = new FileOutputStream(tmp);
			try {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
			} finally {
				out.close();
				in.close();
			}
			return tmp.renameTo(file);
		} catch (Exception e) {
			tmp.delete();
			return false;
		} finally {
			try {
				in.close();
			} catch (Exception ignored) {
			}
		}
	}

	/**
	 * Halves the size while both sides stay at least imageSize.
	 */
	private Bitmap decodeScaled(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sampleSize = 1;
		if (imageSize > 0) {
			while (options.outWidth / (sampleSize * 2) >= imageSize
					&& options.outHeight / (sampleSize * 2) >= imageSize) {
				sampleSize *= 2;
			}
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, options);
	}
}
