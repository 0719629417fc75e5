// Stand-in for AndroidTouchGallery's GalleryViewPager, which no registry serves: a plain
// support-v4 ViewPager (swipe between pages, no pinch zoom), usable from a layout.
package ru.truba.touchgallery.GalleryWidget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class GalleryViewPager extends ViewPager {

	public GalleryViewPager(Context context) {
		super(context);
	}

	public GalleryViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
