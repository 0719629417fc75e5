/*
 * Loads further group tasks (mode 1: cache first, then the next server page) when the pull-release
 * callback fires.
 */
package com.zalridex.mobile.activity;

import com.zalridex.mobile.view.PullReleaseListener;

final class TaskListLoadMoreListener implements PullReleaseListener {
	final TaskListActivity activity;

	TaskListLoadMoreListener(TaskListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPullRelease() {
		new GroupTasksLoadTask(activity, 1).execute(new String[0]);
	}
}
