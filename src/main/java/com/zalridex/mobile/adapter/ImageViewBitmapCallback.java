/*
 * Receives a bitmap loaded for a PosterAudioAdapter row and shows it rounded by
 * BitmapUtil.toRoundCorner with argument 5.
 */
package com.zalridex.mobile.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.zalridex.mobile.util.BitmapCallback;
import com.zalridex.mobile.util.BitmapUtil;

final class ImageViewBitmapCallback implements BitmapCallback {

    final PosterAudioAdapter owner;
    private final int index;

	ImageViewBitmapCallback(PosterAudioAdapter adapter, int index) {
        owner = adapter;
        this.index = index;
	}
	
	@Override
	public void onBitmapLoaded(Bitmap image, String url) {
		// Rows are tagged with the URL followed by the index. With url "a.jpg" and index 3 the tag
		// looked up is "a.jpg3", so a view now showing another row does not match.
		ImageView imageView = (ImageView)owner.listView.findViewWithTag(url+index);
		if (imageView != null && image != null) {
			image = BitmapUtil.toRoundCorner(image, 5);
			BitmapDrawable shapeDrawable = new BitmapDrawable(owner.context.getResources(), image);
			imageView.setImageDrawable(shapeDrawable);
		}
	}
}
