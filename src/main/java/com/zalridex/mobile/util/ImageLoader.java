/*
 * Loads images and files from URLs into on-disk copies and shares decoded results through two
 * static soft-reference caches keyed by URL. Each async method checks its cache and, on a miss,
 * queues a task on the pool; the task calls one of the static loaders below, stores the result in
 * the cache and posts it to a Handler that calls the caller's callback. The static loaders reuse a
 * file already on disk, otherwise download and decode it. Constructing any ImageLoader replaces
 * both caches for every instance.
 */
package com.zalridex.mobile.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.zalridex.mobile.config.AppConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ImageLoader {
	/**
	 * Static so worker tasks can write to it; soft references let the collector drop decoded
	 * images, leaving keys whose get() returns null.
	 */
	static HashMap<String, SoftReference<Drawable>> drawableCache;
	static HashMap<String, SoftReference<Bitmap>> bitmapCache;
	
	private ThreadPoolExecutor executor;
	/**
	 * Kept so clearCaches can drop tasks that have not started yet.
	 */
	private BlockingQueue taskQueue;
	
	public ImageLoader() {
		drawableCache = new HashMap<String, SoftReference<Drawable>>();
		bitmapCache = new HashMap<String, SoftReference<Bitmap>>();
		taskQueue = new LinkedBlockingQueue();
		// Because this queue is unbounded, the pool never grows past its two core threads: extra
		// tasks wait in the queue, so the maximum of 5 and the 20-second keep-alive never take
		// effect.
		executor = new ThreadPoolExecutor(2, 5, 20, TimeUnit.SECONDS, taskQueue);
	}
	
	/**
	 * Returns a cached drawable at once, otherwise null, with the result delivered later through
	 * dc. The handler is built on the calling thread, which must therefore have a Looper; the
	 * callback runs there.
	 */
	public final Drawable loadPlainDrawableAsync(Context context, String url, 
			DrawableCallback dc) {
		// A cleared reference or a cached failed (null) load falls through and is loaded again.
		if (drawableCache.containsKey(url)) {
			SoftReference<Drawable> softReference = drawableCache.get(url);
			Drawable drawable = softReference.get();
			if (drawable != null) {
				return drawable;
			}
		}
		PlainDrawableHandler handler = new PlainDrawableHandler(this, dc, url);
		executor.execute(new DrawableLoadTask(this, context, url, handler));
		return null;
	}
	
	public final Drawable loadDrawableAsync(Context context, String url, 
			DrawableCallback dc) {
		if (drawableCache.containsKey(url)) {
			SoftReference<Drawable> softReference = drawableCache.get(url);
			Drawable drawable = softReference.get();
			if (drawable != null) {
				return drawable;
			}
		}
		TempDrawableHandler handler = new TempDrawableHandler(this, dc, url);
		executor.execute(new TempDrawableTask(this, context, url, handler));
		return null;
	}
	
	/**
	 * taskId names the stored file, while the cache stays keyed by url.
	 */
	public final Drawable loadLargeDrawableAsync(Context context, String url, 
			DrawableCallback dc, String taskId) {
		if (drawableCache.containsKey(url)) {
			SoftReference<Drawable> softReference = drawableCache.get(url);
			Drawable drawable = softReference.get();
			if (drawable != null) {
				return drawable;
			}
		}
		LargeDrawableHandler handler = new LargeDrawableHandler(this, dc, url);
		executor.execute(new LargeDrawableTask(
				this, context, url, taskId, handler));
		return null;
	}
	
	/**
	 * Bitmaps use their own cache; the task always passes sample size 1.
	 */
	public final Bitmap loadBitmapAsync(Context context, String url, 
			BitmapCallback dc) {
		if (bitmapCache.containsKey(url)) {
			SoftReference<Bitmap> softReference = bitmapCache.get(url);
			Bitmap bitmap = softReference.get();
			if (bitmap != null) {
				return bitmap;
			}
		}
		BitmapHandler handler = new BitmapHandler(this, dc, url);
		executor.execute(new BitmapLoadTask(this, context, url, 1, handler));
		return null;
	}
	
	public final File downloadFileAsync(
			Context context, String url, StringCallback stringCallback) {
		FilePathHandler handler = new FilePathHandler(this, stringCallback, url);
		executor.execute(new FileDownloadTask(this, context, url, handler));
		return null;
	}
	
	public final void clearCaches() {
		// Only queued tasks are removed; tasks already running still finish and put their results
		// into the emptied caches.
		taskQueue.clear();
		drawableCache.clear();
		bitmapCache.clear();
	}
	
	/**
	 * Worker-thread loader that returns the drawable for url, downloading the file first when none
	 * exists. It returns null for a null url, a failed download or an out-of-memory decode.
	 */
	public static Drawable loadDrawable(
			final Context context, final String url) {
		Drawable drawable = null;
		
		if (url != null) {
			String fileName = "";
			if (url != null && url.length() != 0) {
				fileName = CommonUtil.getFileName(url);
			}
			File file;
			if (CommonUtil.isSdCardMounted()) {
				file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + 
						"/Mobileapp/imagefiles", fileName);
			} else {
				file = new File(context.getCacheDir(), fileName);
			}
			
			// A download happens only when nothing exists at the path; an existing file is decoded
			// as is, whatever its size.
			if (!file.exists() && !file.isDirectory()) {
				FileOutputStream fo = null;
				InputStream ins = null;
				try {
					fo = new FileOutputStream(file);
					ins = new HttpFetcher(url).openStream();
					int i;
					while ((i = ins.read()) != -1) {
						fo.write(i);
					}
					fo.close();
					ins.close();
					try {
						drawable = Drawable.createFromPath(file.toString());
					} catch (OutOfMemoryError oome) {
						// Both caches are emptied to release decoded images; drawable stays null
						// and the downloaded file is kept for the next call.
						System.gc();
						drawableCache.clear();
						bitmapCache.clear();
					}
				} catch (Exception e) {
					CommonUtil.closeQuietly(fo);
					CommonUtil.closeQuietly(ins);
					// The partial file is deleted so the next call downloads again instead of
					// decoding a truncated copy.
					file.delete();
				}
			} else {
				try {
					drawable = Drawable.createFromPath(file.toString());
				} catch (OutOfMemoryError oome) {
					System.gc();
					drawableCache.clear();
					bitmapCache.clear();
				}
			}
		}
		
		return drawable;
	}
	
	/**
	 * Same flow as loadDrawable, but decodes in RGB_565 at two bytes per pixel: a 400 by 300 image
	 * takes 240,000 bytes instead of 480,000.
	 */
	public static Bitmap loadBitmap(final Context context, 
			final String url, final int inSampleSize) {
		Bitmap bitmap = null;
		
		if (url != null) {
			String fileName = "";
			if (url != null && url.length() != 0) {
				fileName = CommonUtil.getFileName(url);
			}
			File file;
			if (CommonUtil.isSdCardMounted()) {
				file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + 
						"/Mobileapp/imagefiles", fileName);
			} else {
				file = new File(context.getCacheDir(), fileName);
			}
			
			if (!file.exists() && !file.isDirectory()) {
				FileOutputStream fo = null;
				InputStream ins = null;
				try {
					fo = new FileOutputStream(file);
					ins = new HttpFetcher(url).openStream();
					int i;
					while ((i = ins.read()) != -1) {
						fo.write(i);
					}
					fo.close();
					ins.close();
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = false;
					options.inPreferredConfig = Bitmap.Config.RGB_565;
					// A freshly downloaded file is always decoded at full size; inSampleSize
					// applies only below, to a file already on disk.
					options.inSampleSize = 1;
					try {
						bitmap = BitmapFactory.decodeFile(file.toString(), options);
					} catch (OutOfMemoryError oome) {
						System.gc();
						drawableCache.clear();
						bitmapCache.clear();
					}
				} catch (Exception e) {
					CommonUtil.closeQuietly(fo);
					CommonUtil.closeQuietly(ins);
					file.delete();
				}
			} else {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = false;
				options.inPreferredConfig = Bitmap.Config.RGB_565;
				// For example, 2 decodes an 800 by 600 file as 400 by 300; values of 1 or less
				// decode at full size.
				options.inSampleSize = inSampleSize;
				try {
					bitmap = BitmapFactory.decodeFile(file.toString(), options);
				} catch (OutOfMemoryError oome) {
					System.gc();
					drawableCache.clear();
					bitmapCache.clear();
				}
			}
		}
		
		return bitmap;
	}
	
	/**
	 * Like loadDrawable, but the file lives under taskId in the L_imagefiles folder, so URLs
	 * sharing a taskId reuse whichever file was stored first.
	 */
	public static Drawable loadLargeDrawable(
			final Context context, final String url, final String taskId) {
		Drawable drawable = null;
		
		if (url != null) {
			String fileName = "";
			if (url != null && url.length() != 0) {
				// taskId must be non-null here, since File rejects a null child name with a
				// NullPointerException.
				fileName = taskId;
			}
			File file;
			if (CommonUtil.isSdCardMounted()) {
				file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + 
						"/Mobileapp/L_imagefiles", fileName);
			} else {
				file = new File(context.getCacheDir(), fileName);
			}
			
			if (!file.exists() && !file.isDirectory()) {
				FileOutputStream fo = null;
				InputStream ins = null;
				try {
					fo = new FileOutputStream(file);
					ins = new HttpFetcher(url).openStream();
					int i;
					while ((i = ins.read()) != -1) {
						fo.write(i);
					}
					fo.close();
					ins.close();
					try {
						drawable = Drawable.createFromPath(file.toString());
					} catch (OutOfMemoryError oome) {
						System.gc();
						drawableCache.clear();
						bitmapCache.clear();
					}
				} catch (Exception e) {
					CommonUtil.closeQuietly(fo);
					CommonUtil.closeQuietly(ins);
					file.delete();
				}
			} else {
				try {
					drawable = Drawable.createFromPath(file.toString());
				} catch (OutOfMemoryError oome) {
					System.gc();
					drawableCache.clear();
					bitmapCache.clear();
				}
			}
		}
		
		return drawable;
	}
	
	/**
	 * Loader for TempDrawableTask; returns null for a null url, a failed download or copy, or an
	 * out-of-memory decode. A file already under the final name is decoded without downloading.
	 */
	public static Drawable loadTempDrawable(
			final Context context, final String url) {
		Drawable drawable = null;
		
		if (url != null) {
			String fileName = "";
			if (url != null && url.length() != 0) {
				fileName = CommonUtil.getFileName(url);
			}
			File file, tmpFile;
			if (CommonUtil.isSdCardMounted()) {
				File dirFile = new File(AppConstants.bgDir);
				if (!dirFile.exists()) {
					dirFile.mkdirs();
				}
				file = new File(AppConstants.bgDir, fileName);
				tmpFile = new File(AppConstants.bgDir, "tmp_" + fileName);
			} else {
				file = new File(context.getCacheDir(), fileName);
				tmpFile = new File(context.getCacheDir(), "tmp_" + fileName);
			}
			
			if (tmpFile.exists()) {
				tmpFile.delete();
			}
			
			if (!file.exists() && !file.isDirectory()) {
				FileOutputStream fo = null;
				InputStream ins = null;
				try {
					// only one image is kept: empty the directory, download to a temp file, then copy it
					File dirFile = new File(AppConstants.bgDir);
					// The folder is emptied before the download starts, so if the download fails
					// none of the earlier images remain.
					if (dirFile.exists()) {
						File files[] = dirFile.listFiles();
						for (int i = 0; i < files.length; i++) {
							files[i].delete();
						}
					}
					
					fo = new FileOutputStream(tmpFile);
					ins = new HttpFetcher(url).openStream();
					int i;
					while ((i = ins.read()) != -1) {
						fo.write(i);
					}
					fo.close();
					ins.close();
					try {
						if (tmpFile.exists()) {
							try {
								InputStream fis = new FileInputStream(tmpFile);
								FileOutputStream fos = new FileOutputStream(file);
								byte[] readBuffer = new byte[1024]; 
								int readCount = 0;
								while ((readCount = fis.read(readBuffer)) > 0) { 
									fos.write(readBuffer, 0, readCount);
								}
								fis.close();
								fos.close();
							} catch (Exception e) { 
								// A failed copy deletes the partial target, so the decode below
								// has no file to read.
								file.delete();
							}
							drawable = Drawable.createFromPath(file.toString());
						}
					} catch (OutOfMemoryError oome) {
						System.gc();
						drawableCache.clear();
						bitmapCache.clear();
					}
				} catch (Exception e) {
					CommonUtil.closeQuietly(fo);
					CommonUtil.closeQuietly(ins);
				}
			} else {
				try {
					drawable = Drawable.createFromPath(file.toString());
				} catch (OutOfMemoryError oome) {
					System.gc();
					drawableCache.clear();
					bitmapCache.clear();
				}
			}
		}
		
		return drawable;
	}
	
	/**
	 * Fetches url into AppConstants.audioDir or the cache directory and returns that File, or null
	 * for a null url.
	 */
	public static File downloadFile(
			final Context context, final String url) {
		File file = null;
		
		if (url != null) {
			String fileName = "";
			if (url != null && url.length() != 0) {
				fileName = CommonUtil.getFileName(url);
			}
			if (CommonUtil.isSdCardMounted()) {
				file = new File(AppConstants.audioDir, fileName);
			} else {
				file = new File(context.getCacheDir(), fileName);
			}
			
			// The condition reduces to "exists and is non-empty": a 0-byte file, for example,
			// takes the download branch and is deleted and fetched again.
			if (file.exists() && (!file.exists() || file.length() != 0)) {
				if (file.length() == 0) {
					file.delete();
				}
			} else {
				FileOutputStream fo = null;
				InputStream ins = null;
				try {
					if (file.exists() && file.length() == 0) {
						file.delete();
					}
					fo = new FileOutputStream(file);
					ins = new HttpFetcher(url).openStream();
					int i;
					while ((i = ins.read()) != -1) {
						fo.write(i);
					}
					fo.close();
					ins.close();
				} catch (Exception e) {
					CommonUtil.closeQuietly(fo);
					CommonUtil.closeQuietly(ins);
					// The partial file is removed, but the File is still returned to the caller.
					file.delete();
				}
			}
		}
		
		return file;
	}
	
}
