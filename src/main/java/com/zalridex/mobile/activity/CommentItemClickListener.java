/*
 * Opens the options for a tapped comment row in the task detail list.
 */
package com.zalridex.mobile.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalridex.mobile.api.entity.TaskCommentEntity;

final class CommentItemClickListener implements AdapterView.OnItemClickListener {
	final TaskDetailActivity activity;

	CommentItemClickListener(TaskDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The first and last rows are not comments, and the rest are offset by one, so position 1
		// maps to comments[0].
		if (position != 0 && position != parent.getCount() - 1) {
			TaskCommentEntity comment = activity.comments
					.get(position - 1);
			activity.showCommentOptions(comment);
		}
	}
}
