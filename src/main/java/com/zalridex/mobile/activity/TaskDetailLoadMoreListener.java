/*
 * Appends the next comment page (mode 1) when the pull-release callback fires.
 */
package com.zalridex.mobile.activity;

import com.zalridex.mobile.view.PullReleaseListener;

final class TaskDetailLoadMoreListener implements PullReleaseListener {
	final TaskDetailActivity activity;

	TaskDetailLoadMoreListener(TaskDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPullRelease() {
		new CommentLoadTask(activity, 1).execute(new String[0]);
	}
}
