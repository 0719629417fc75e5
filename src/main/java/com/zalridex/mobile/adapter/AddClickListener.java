/*
 * Turns a click on a task image row's add button into a message with what code 1, sent to the
 * owning adapter's handler.
 */
package com.zalridex.mobile.adapter;

import android.os.Message;
import android.view.View;

final class AddClickListener implements View.OnClickListener {
	final TaskImageAdapter owner;
	
	AddClickListener(TaskImageAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		Message msg = new Message();
		msg.what = 1;
		this.owner.handler.sendMessage(msg);
	}
}
