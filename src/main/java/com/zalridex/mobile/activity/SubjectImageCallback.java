/*
 * Sets the asynchronously loaded drawable on SubjectActivity's subject icon, ignoring the url; a
 * null result clears the image.
 */
package com.zalridex.mobile.activity;

import android.graphics.drawable.Drawable;

import com.zalridex.mobile.util.DrawableCallback;

final class SubjectImageCallback implements DrawableCallback {
	
	final SubjectActivity owner;
	SubjectImageCallback(SubjectActivity activity){
		owner = activity;
	}

	@Override
	public final void onDrawableLoaded(Drawable result, String url) {
		owner.subjectIcon.setImageDrawable(result);
	}

}
