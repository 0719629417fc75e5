/*
 * Begins an upload for a row: it stops clicks on the add button of the holder the adapter bound
 * most recently, then runs a SendEmptyMessageTask posting code 1 to the UploadHandler.
 */
package com.zalridex.mobile.adapter;

import android.os.Handler;
import android.view.View;

final class UploadClickListener implements View.OnClickListener {
	private final Handler handler;
	final TaskImageAdapter owner;
	
	UploadClickListener(TaskImageAdapter taskImageAdapter, Handler handler) {
		this.owner = taskImageAdapter;
		this.handler = handler;
	}

	@Override
	public final void onClick(View v) {
		this.owner.holder.addButton.setClickable(false);
		new Thread(new SendEmptyMessageTask(this, this.handler)).run();
	}
}
