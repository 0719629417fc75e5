/*
 * Loads the next page of tasks, TasksLoadTask with 1, on a pull release only while pendingLoad is
 * set on the activity.
 */
package com.zalridex.mobile.activity;

import com.zalridex.mobile.view.PullReleaseListener;

final class UserTasksLoadMoreListener implements
		PullReleaseListener {

	final UserIndexActivity	activity;

	UserTasksLoadMoreListener(UserIndexActivity outerInstance) {
		this.activity = outerInstance;
	}

	@Override
	public final void onPullRelease() {
		// 判断是否可加载更多
		if (activity.pendingLoad) {
			// 载入过程
			new TasksLoadTask(activity, 1)
					.execute(new String[0]);
		}
	}
}
