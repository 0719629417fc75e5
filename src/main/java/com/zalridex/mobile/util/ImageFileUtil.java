/*
 * Shrinks a bitmap to a size-bounded JPEG, writes it into AppConstants.imageDir, and makes
 * time-stamped file names for such images. saveBitmap scales and compresses through
 * compressBitmap, replaces any file with the same name, and recycles the source bitmap once
 * writing is attempted.
 */
package com.zalridex.mobile.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Environment;

import com.zalridex.mobile.config.AppConstants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class ImageFileUtil {
	public static File saveBitmap(Bitmap bitmap, String fileName
			, int sizeKB, int maxLength){
		// Zero means default: a 200 KB size limit and a 1000 px longest side.
		if(sizeKB == 0)
			sizeKB = 200;
		if(maxLength == 0)
			maxLength = 1000;
		
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			throw new RuntimeException("NO SDCARD");
		}		
		
		byte[] compressBytes = compressBitmap(bitmap, maxLength, sizeKB * 1024);
		File file = new File(AppConstants.imageDir, fileName);
		if (file.exists())
			file.delete();
		OutputStream stream = null;
		try {
			stream = new FileOutputStream(file);
			stream.write(compressBytes);
			stream.flush();	
			if(file.exists()
					&& file.length() > 0){
				return file;
			}
		}catch (Exception e) {
			return null;
		}finally{
			closeQuietly(stream);
			// The bitmap is recycled even when the write fails, so callers must not draw it after
			// this call.
			if(!bitmap.isRecycled()){
				bitmap.recycle();
			}
		}
		return null;
	}
	
	public static String createImageFileName(){
		Date date = new Date(System.currentTimeMillis());
		// Seconds are the finest unit, so two names made within the same second are equal and the
		// second save replaces the first file.
		SimpleDateFormat formatter = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
		return formatter.format(date) + ".jpg";
	}
	
	private static void closeQuietly(OutputStream stream){
		if(stream != null){
			try {
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	private static byte[] compressBitmap(Bitmap bitmap, int maxLength, int maxSize){
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		float scaleWidth; 
        // The longer side is scaled to maxLength: 4000x3000 with 1000 gives 0.25 and 1000x750,
        // while 500x400 gives 2 and is enlarged to 1000x800.
        if(width > height){
        	scaleWidth = ((float) maxLength) / width;
        }else{
        	scaleWidth = ((float) maxLength) / height;
        }
		
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleWidth);
		//create the new bitmap
		Bitmap newbitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
		
		ByteArrayOutputStream baos = null;
		baos = new ByteArrayOutputStream();
		newbitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
		int options = 90;
		int streamSize = baos.size();
		// Quality steps down by 10 from 90 until the bytes fit within maxSize; after the pass at
		// 10 the counter reaches 0, and that last result is kept even if it is still too large.
		while (options != 0 && streamSize > maxSize) {
        	if(options < 0)
        		options = 0;
        	baos.reset(); 
        	newbitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        	streamSize = baos.size(); 
        	options -= 10;
		}
		
		return baos.toByteArray();
	}
}
