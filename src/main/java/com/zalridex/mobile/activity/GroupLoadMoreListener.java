package com.zalridex.mobile.activity;

import com.zalridex.mobile.view.PullReleaseListener;

/**
 * Loads the next page of groups (LoadGroupsTask with 1) with the list's current keyword, unless a
 * load is still running.
 */
final class GroupLoadMoreListener implements PullReleaseListener {

	final GroupListActivity activity;

	GroupLoadMoreListener(final GroupListActivity gla) {
		activity = gla;
	}

	@Override
	public final void onPullRelease() {
		if (!GroupListActivity.initialized)
			new LoadGroupsTask(activity, 1, activity.keyword).execute(new String[0]);
	}

}
