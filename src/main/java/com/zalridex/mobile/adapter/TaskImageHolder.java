/*
 * Holds the thumbnail, title, delete and add button views of one task image row;
 * UploadClickListener and UploadHandler use them later.
 */
package com.zalridex.mobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class TaskImageHolder {
	ImageView thumbnail;
	TextView title;
	ImageView deleteButton;
	ImageView addButton;
	final TaskImageAdapter owner;

	TaskImageHolder(TaskImageAdapter taskImageAdapter) {
		this.owner = taskImageAdapter;
	}
}
