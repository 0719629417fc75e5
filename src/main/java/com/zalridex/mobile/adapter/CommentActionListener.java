/*
 * Callback for a row action; ReplyTouchListener reports the released row's position through it.
 */
package com.zalridex.mobile.adapter;

public interface CommentActionListener {
	public void onActionClick(int position);
}
