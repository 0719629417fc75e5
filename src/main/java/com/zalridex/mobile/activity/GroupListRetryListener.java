/*
 * Retry hook for GroupListActivity: each refresh starts a new LoadGroupsTask with 0 and the
 * activity's current keyword.
 */
package com.zalridex.mobile.activity;

import com.zalridex.mobile.view.RefreshListener;

final class GroupListRetryListener implements RefreshListener {

	final GroupListActivity activity;

	GroupListRetryListener(final GroupListActivity gla) {
		activity = gla;
	}

	@Override
	public final void onRefresh() {
		new LoadGroupsTask(activity, 0, activity.keyword).execute(new String[0]);
	}

}
