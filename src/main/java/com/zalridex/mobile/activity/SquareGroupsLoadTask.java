/*
 * Reloads the recommended groups. The background step fetches "square_groups" with the activity's
 * filterType and passes a successful list to processListInBackground. onPostExecute then replaces
 * recommendedGroups, refreshes groupAdapter and ends the group list's refresh animation. Network
 * errors are swallowed and leave a null result.
 */
package com.zalridex.mobile.activity;

import android.os.AsyncTask;
import android.view.View;

import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.GroupEntity;
import com.zalridex.mobile.api.entity.GroupsBean;

import java.util.ArrayList;

final class SquareGroupsLoadTask extends AsyncTask<Object, Object, GroupsBean> {
	final TaskActivity activity;

	public SquareGroupsLoadTask(final TaskActivity activity) {
		this.activity = activity;
	}

	private int mode = 0;

	private GroupsBean loadSquareGroups() {
		GroupsBean bean = null;
		final ApiClient client = new ApiClient(
				this.activity.getApplicationContext());
		try {
			bean = client
					.fetchGroupsExtended(
							"square_groups",
							null,
							null,
							this.activity.filterType,
							null);
			// processListInBackground runs here on the worker thread, before the UI step sees the
			// list.
			if (bean != null && bean.getStatus().equals("success")) {
				ArrayList<GroupEntity> items = bean.getGroups();
				this.activity.processListInBackground(
						items);
			}
		} catch (final Exception e) {
		}

		return bean;
	}

	@Override
	protected final GroupsBean doInBackground(Object... params) {
		return loadSquareGroups();
	}

	@Override
	protected final void onPostExecute(GroupsBean result) {
		GroupsBean bean = result;
		// Every mode-0 branch ends the refresh, so a failed or empty load still stops the spinner.
		// An empty list also hides groupLoadMore and keeps the old groups.
		if (bean != null && bean.getStatus().equals("success")) {
			ArrayList<GroupEntity> items = bean.getGroups();
			if (items.size() == 0) {
				this.activity.groupLoadMore
						.setVisibility(View.GONE);
				if (this.mode == 0) {
					this.activity.groupListView.onRefreshComplete();
				}
			} else {
				if (this.mode == 0) {
					this.activity.recommendedGroups.clear();
					this.activity.recommendedGroups.addAll(items);
					this.activity.groupAdapter.notifyDataSetChanged();
					this.activity.groupListView.onRefreshComplete();
				}
			}
		} else if (this.mode == 0) {
			this.activity.groupListView.onRefreshComplete();
		}
	}
}
