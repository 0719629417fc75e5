/*
 * Turns a delete click into a message with what code 0 whose obj is the row position, sent to the
 * adapter's handler.
 */
package com.zalridex.mobile.adapter;

import android.os.Message;
import android.view.View;

final class DeleteClickListener implements View.OnClickListener {
	private final int position;
	final TaskImageAdapter owner;
	
	DeleteClickListener(TaskImageAdapter taskImageAdapter, int position) {
		this.owner = taskImageAdapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		Message msg = new Message();
		msg.obj = position;
		msg.what = 0;
		this.owner.handler.sendMessage(msg);
	}
}
