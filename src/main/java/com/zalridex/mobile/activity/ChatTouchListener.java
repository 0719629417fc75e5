package com.zalridex.mobile.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hides the soft keyboard on any touch of the chat's message list.
 */
final class ChatTouchListener implements View.OnTouchListener {
	final ChatActivity activity;

	ChatTouchListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		activity.hideKeyboard(false);
		// Returning false lets the list still scroll and click.
		return false;
	}
}
