/*
 * Refreshing clears the group's cached tasks and fetches page 1 again through mode 0.
 */
package com.zalridex.mobile.activity;

import com.zalridex.mobile.view.RefreshListener;

final class TaskListRefreshListener implements RefreshListener {
	final TaskListActivity activity;

	TaskListRefreshListener(TaskListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		new GroupTasksLoadTask(activity, 0).execute(new String[0]);
	}
}
