/*
 * Pull-to-refresh handler for the group list. Without a network it ends the refresh animation at
 * once and shows an error toast. Otherwise SquareGroupsLoadTask reloads the groups and ends the
 * refresh itself when it finishes.
 */
package com.zalridex.mobile.activity;

import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.view.RefreshListener;

final class GroupRefreshListener implements RefreshListener {
	final TaskActivity activity;

	GroupRefreshListener(final TaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		if (!CommonUtil.isNetworkAvailable(this.activity)) {
			this.activity.groupListView.onRefreshComplete();
			Toast.makeText(this.activity,
					this.activity.getString(R.string.err_network),
					Toast.LENGTH_SHORT).show();
		} else {
			SquareGroupsLoadTask task = new SquareGroupsLoadTask(
					this.activity);
			task.execute();
		}
	}
}
