/*
 * Puts an asynchronously loaded thumbnail into whichever ImageView in the adapter's parentView
 * carries the image URL as its tag. If no view has that tag or the drawable is null, nothing
 * changes.
 */
package com.zalridex.mobile.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.zalridex.mobile.util.DrawableCallback;

final class TaskImageCallback implements DrawableCallback {
	final TaskImageAdapter owner;

	TaskImageCallback(TaskImageAdapter taskImageAdapter) {
		this.owner = taskImageAdapter;
	}

	@Override
	public final void onDrawableLoaded(Drawable drawable, String imageUrl) {
		ImageView imageView = (ImageView) this.owner.parentView.findViewWithTag(imageUrl);
		if((imageView != null) && (drawable != null)) {
			imageView.setImageDrawable(drawable);
		}
	}
}
