/*
 * Reloads the activity's tasks when the refresh view fires, by running a new TasksLoadTask with an
 * empty argument array.
 */
package com.zalridex.mobile.activity;

final class RefreshListener implements
		com.zalridex.mobile.view.RefreshListener {

	final UserIndexActivity	activity;

	RefreshListener(UserIndexActivity outerInstance) {
		this.activity = outerInstance;
	}

	/**
	 * Reloads the tasks with argument 0; UserTasksLoadMoreListener passes 1.
	 */
	@Override
	public final void onRefresh() {
		// 载入过程
		new TasksLoadTask(activity, 0).execute(new String[0]);
	}
}
