/*
 * Pull-to-refresh reloads the task from the server and replaces the comments with page 1.
 */
package com.zalridex.mobile.activity;

import com.zalridex.mobile.view.RefreshListener;

final class TaskDetailRefreshListener implements RefreshListener {
	final TaskDetailActivity activity;

	TaskDetailRefreshListener(TaskDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		new TaskDetailLoadTask(activity, 0).execute(new String[0]);

		// Set before the comment task is executed, since its background fetch reads pageNumber.
		activity.pageNumber = 1;

		new CommentLoadTask(activity, 0).execute(new String[0]);
	}
}
