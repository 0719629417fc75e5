// Stand-in for AndroidTouchGallery's RecyclingBitmapDrawable, which no registry serves: the app
// only makes one from a bitmap and shows it, so it is a plain BitmapDrawable.
package ru.truba.touchgallery.TouchView;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class RecyclingBitmapDrawable extends BitmapDrawable {

	public RecyclingBitmapDrawable(Resources res, Bitmap bitmap) {
		super(res, bitmap);
	}
}
