/*
 * Takes a loaded poster bitmap for the alarm show screen, blurs it through BitmapUtil.blur and
 * shows the result as the activity's poster image. A null bitmap leaves the current image as it
 * is.
 */
package com.zalridex.mobile.alarm;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.zalridex.mobile.util.BitmapCallback;
import com.zalridex.mobile.util.BitmapUtil;

final class ShowCoverCallback implements BitmapCallback {  //显示海报的回调接口
	final AlarmShowActivity activity;
	
	ShowCoverCallback(AlarmShowActivity param){
		activity=param;
	}

    @Override
    public void onBitmapLoaded(Bitmap bitmap, String url) {
        if (bitmap != null) {
            Bitmap fuzzyBitmap = BitmapUtil.blur(bitmap, 5);
            activity.posterImage.setImageDrawable(new BitmapDrawable(activity.getResources(), fuzzyBitmap));
        }
    }
}
