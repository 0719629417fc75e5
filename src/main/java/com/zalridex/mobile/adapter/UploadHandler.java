/*
 * Updates one task image row as its upload progresses, driven by message what codes.
 */
package com.zalridex.mobile.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.TaskImgEntity;

final class UploadHandler extends Handler {
	private final int position;
	final TaskImageAdapter owner;
	/** The row of position, as getView bound it. */
	private final TaskImageHolder holder;
	
	UploadHandler(TaskImageAdapter taskImageAdapter, int position, TaskImageHolder holder) {
		this.owner = taskImageAdapter;
		this.position = position;
		this.holder = holder;
	}
	
	@Override
	public final void handleMessage(Message msg) {
    	// Views are reached through the holder of this entry's row. Other codes are ignored.
    	switch(msg.what) {
    		// Code 0 is success: setting isupload to 1 on the entity makes later getView calls
    		// treat it as uploaded, while the bound row's title and both buttons change at once.
    		case 0:
    			((TaskImgEntity)this.owner.entities.get(this.position)).setIsupload(1);
    			this.holder.title.setText(this.owner.context.getString(R.string.image_status_uploaded));
    			this.holder.deleteButton.setVisibility(View.GONE);
    			this.holder.addButton.setVisibility(View.GONE);
    		break;
    		// Code 1, sent by SendEmptyMessageTask after a click, shows the uploading status; code
    		// 2 shows failure and leaves the buttons as they are.
    		case 1:
    			this.holder.title.setText(this.owner.context.getString(R.string.image_status_uploading));
    		break;
    		case 2:
    			this.holder.title.setText(this.owner.context.getString(R.string.image_status_upload_failed));
    		break;
    	}
    }
}
