package com.zalridex.mobile.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.zalridex.mobile.util.CommonUtil;

/**
 * Reply button handler: a press dims the button, and a release reports the row position to the
 * adapter's action listener.
 */
final class ReplyTouchListener implements View.OnTouchListener {
	final CommentAdapter adapter;
	private final int	position;
	ReplyTouchListener(final CommentAdapter ad, int position) {
		this.adapter = ad;
		this.position = position;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			CommonUtil.changeBrightness(v, -50);
			break;
		case MotionEvent.ACTION_UP:
			CommonUtil.changeBrightness(v, 0);
	        // This is the position captured when the row was last bound.
	        adapter.actionListener.onActionClick(position);
			break;
		case MotionEvent.ACTION_CANCEL:
			CommonUtil.changeBrightness(v, 0);
			break;
		default:
			break;
		}
		return true;
	}

}
