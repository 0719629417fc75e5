package com.zalridex.mobile.util;

import android.graphics.drawable.Drawable;

/**
 * 图片drawable的回调
 * 
 */
public interface DrawableCallback {

	/**
	 * 获取后的回调方法
	 */
	public void onDrawableLoaded(Drawable imageDrawable, String path);

}
