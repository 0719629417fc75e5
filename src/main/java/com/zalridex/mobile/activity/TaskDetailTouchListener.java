/*
 * Dismisses the keyboard on any touch of the watched view and returns false so the touch still
 * reaches the view.
 */
package com.zalridex.mobile.activity;

import android.view.MotionEvent;
import android.view.View;

final class TaskDetailTouchListener implements View.OnTouchListener {
	final TaskDetailActivity activity;

	TaskDetailTouchListener(TaskDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		activity.dismissKeyboard();
		return false;
	}
}
