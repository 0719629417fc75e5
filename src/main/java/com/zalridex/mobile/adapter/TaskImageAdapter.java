/*
 * Lists task images in task_releasex rows, each with a thumbnail, a status title, and delete and
 * add buttons whose presence depends on the caller name and the upload state. Files under
 * AppConstants.imageDir are decoded directly. Other URLs load through ImageLoader, and
 * TaskImageCallback later finds the thumbnail by its URL tag. Clicks reach the caller's handler as
 * what code 0 (delete) or 1 (add); for other callers, a click starts an upload tracked by an
 * UploadHandler.
 */
package com.zalridex.mobile.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.TaskImgEntity;
import com.zalridex.mobile.config.AppConstants;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.ImageLoader;

import java.util.ArrayList;

public final class TaskImageAdapter extends BaseAdapter {
	Context context;
	ArrayList<TaskImgEntity> entities;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	private String callerName;
	/**
	 * Searched by TaskImageCallback; this is a separate view from the parent passed to getView.
	 */
	View parentView;
	/**
	 * Overwritten on each getView call, so it always refers to the most recently bound row;
	 * UploadClickListener reads it.
	 */
	TaskImageHolder holder = null;
	Handler handler;

	public TaskImageAdapter(Context context, ArrayList<TaskImgEntity> entities, View parentView, final String callerName, Handler handler) {
		this.context = context;
		this.entities = entities;
		this.parentView = parentView;
		this.callerName = callerName;
		this.inflater = LayoutInflater.from(context);
		this.imageLoader = new ImageLoader();
		this.handler = handler;
	}

	public final void clearCache() {
		this.imageLoader.clearCaches();
	}

	@Override
	public final int getCount() {
		return this.entities.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.entities.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parentView) {
		final TaskImgEntity entity = this.entities.get(position);
		
		// A new holder is built and its views are looked up on every call, recycled rows included;
		// nothing is stored in the row's tag.
		this.holder = new TaskImageHolder(this);
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.task_releasex, null);
		}
		this.holder.thumbnail = (ImageView) convertView
				.findViewById(R.id.thumbnail);
		this.holder.title = (TextView) convertView.findViewById(R.id.title);
		this.holder.deleteButton = (ImageView) convertView
				.findViewById(R.id.delete_image);
		this.holder.addButton = (ImageView) convertView.findViewById(R.id.add_another_image);
		// The full URL is set as the thumbnail tag so TaskImageCallback can find this ImageView
		// in parentView when the load finishes.
		final String tag = CommonUtil.getFullUrl(entity.getUrl());
		this.holder.thumbnail.setTag(tag);
		if (entity.getUrl().startsWith(AppConstants.imageDir)) {
			this.holder.thumbnail.setImageDrawable(Drawable.createFromPath(entity.getUrl()));
		} else {
			Drawable drawable = this.imageLoader.loadPlainDrawableAsync(
					this.context.getApplicationContext(), tag,
					new TaskImageCallback(this));
			// A null result means the image is not ready yet; the loading icon stays until the
			// callback replaces it.
			if (drawable == null) {
				this.holder.thumbnail.setImageResource(R.drawable.loading_icon);
			} else {
				this.holder.thumbnail.setImageDrawable(drawable);
			}
		}
		
		// Empty uname means no image. Otherwise, isupload 0 reads as not uploaded, 1 as uploaded,
		// and any other value shows the name prefix followed by uname.
		if(!entity.getUname().equals("")) {
			if(entity.getIsupload() == 0) {
				this.holder.title.setText(context.getString(R.string.image_status_not_upload));
			} else if(entity.getIsupload() == 1) {
				this.holder.title.setText(context.getString(R.string.image_status_uploaded));
			} else {
				this.holder.title.setText(context.getString(R.string.image_status_name_prefix) + entity.getUname());
			}
		} else {
			this.holder.title.setText(context.getString(R.string.image_status_no_image));
		}
		
		// Only these two callers get a delete button, and only while the image is not uploaded.
		// For other callers, the button's visibility changes only on the last row.
		if (this.callerName.equals("TaskReleaseActivity") || this.callerName.equals("TaskListAdapter")) {
			if(entity.getIsupload() == 0) {
				this.holder.deleteButton.setVisibility(View.VISIBLE);
				this.holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
			} else {
				this.holder.deleteButton.setVisibility(View.GONE);
			}
		}
		
		// Only the last row can show the add button; with three images, only position 2 qualifies
		// and the others hide it.
		if(position == this.entities.size() -1) {
			if (this.callerName.equals("TaskReleaseActivity") || this.callerName.equals("TaskListAdapter")) {
				if(entity.getIsupload() == 0) {
					this.holder.addButton.setVisibility(View.VISIBLE);
					this.holder.addButton.setOnClickListener(new AddClickListener(this));
				} else {
					this.holder.addButton.setVisibility(View.GONE);
				}
			} else {
				// Other callers turn the last not-uploaded row's add button into an upload trigger
				// bound to that row's position and holder.
				if(entity.getIsupload() == 0) {
					this.holder.addButton.setVisibility(View.VISIBLE);
					this.holder.deleteButton.setVisibility(View.VISIBLE);
					UploadHandler uHandler = new UploadHandler(this, position, this.holder);
					this.holder.addButton.setOnClickListener(new UploadClickListener(this, uHandler));
				}
			} 
		} else {
			this.holder.addButton.setVisibility(View.GONE);
		}
		// 返回视图，这个视图包括每个item显示的内容,一个标题和一个图片
		return convertView;
	}
}
