/*
 * Sets the drawable from an asynchronous load as SubjectListActivity's header icon; the url
 * argument is ignored.
 */
package com.zalridex.mobile.activity;

import android.graphics.drawable.Drawable;

import com.zalridex.mobile.util.DrawableCallback;

final class SubjectIconCallback implements DrawableCallback {
	
	final SubjectListActivity owner;
	SubjectIconCallback(SubjectListActivity activity){
		owner = activity;
	}

	@Override
	public final void onDrawableLoaded(Drawable result, String url) {
		// 更新Header
		owner.headerIcon.setImageDrawable(result);
	}

}
