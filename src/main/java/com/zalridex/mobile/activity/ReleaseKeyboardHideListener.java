/*
 * Hides the soft keyboard opened for the description field whenever the watched view is touched.
 */
package com.zalridex.mobile.activity;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class ReleaseKeyboardHideListener implements View.OnTouchListener {
	final TaskReleaseActivity activity;

	ReleaseKeyboardHideListener(TaskReleaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(activity.descriptionEdit.getWindowToken(), 0);
		// Returning false lets the touch continue to the view's own handling.
		return false;
	}
}
