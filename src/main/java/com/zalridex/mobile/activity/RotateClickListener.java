/*
 * Closes the image preview without a result. setResult(0) equals RESULT_CANCELED, so the caller
 * gets no path, and the activity then finishes with the zoom transition.
 */
package com.zalridex.mobile.activity;

import android.view.View;

import com.zalridex.mobile.R;

final class RotateClickListener implements View.OnClickListener {
	final ImagePkShowActivity activity;

	RotateClickListener(ImagePkShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(0);
		activity.finish();
		activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
	}
}
