package com.zalridex.mobile.util;

import android.graphics.Bitmap;

/**
 * 图片bitmap的回调
 * 
 */
public interface BitmapCallback {

	/**
	 * 获取后的回调方法
	 */
	public void onBitmapLoaded(Bitmap imageDrawable, String path);

}
