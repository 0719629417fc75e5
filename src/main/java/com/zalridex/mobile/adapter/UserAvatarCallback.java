/*
 * Receives a loaded avatar for UserListAdapter and finds the view under the adapter's parentView
 * tagged with the avatar URL. It rounds the bitmap with toRoundCorner argument 5 and shows it.
 */
package com.zalridex.mobile.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.zalridex.mobile.util.BitmapUtil;
import com.zalridex.mobile.util.DrawableCallback;

final class UserAvatarCallback implements DrawableCallback {

    final UserListAdapter owner;

    UserAvatarCallback(UserListAdapter adapter) {
        owner = adapter;
	}
	
	@Override
	public void onDrawableLoaded(Drawable image, String url) {
		ImageView imageView = (ImageView)owner.parentView.findViewWithTag(url);
		if (imageView != null && image != null) {
			// The cast requires the loader to deliver a BitmapDrawable. A null image, or no view
			// still tagged with this URL, skips the update.
			@SuppressWarnings("deprecation")
			Bitmap bitmap = BitmapUtil.toRoundCorner(((BitmapDrawable) image).getBitmap(),
					5);
			@SuppressWarnings("deprecation")
			BitmapDrawable shapeDrawable = new BitmapDrawable(bitmap);
			imageView.setImageDrawable(shapeDrawable);
		}
	}
}
