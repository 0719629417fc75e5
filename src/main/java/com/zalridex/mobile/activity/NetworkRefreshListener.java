/*
 * Pull-to-refresh handler for the task feed. Without a network it ends the refresh and shows an
 * error toast. Otherwise it deletes the current tab's cached tasks and reloads that tab from its
 * first page.
 */
package com.zalridex.mobile.activity;

import android.database.DatabaseUtils;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.view.RefreshListener;

final class NetworkRefreshListener implements RefreshListener {
	final TaskActivity activity;

	NetworkRefreshListener(final TaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		if (!CommonUtil.isNetworkAvailable(activity)) {
			activity.feedList.onRefreshComplete();
			Toast.makeText(activity,
					activity.getString(R.string.err_network),
					Toast.LENGTH_SHORT).show();
		} else {
			activity.feedList.setRefreshing();
			switch (activity.navigationIndex) {
				// Tab 0 drops every cached task except the university (-2) and nearby (-5) groups,
				// refreshes the user's groups and restarts the category chain with
				// loadNextTab(true).
				case 0:
					String selection = "group_id"
							+ "!='-2' and group_id"
							+ "!='-5'";
					activity.taskDao.deleteTasks(selection);
					GroupsSaveTask task = new GroupsSaveTask(
							activity);
					task.execute();
					activity.loadNextTab(true);
					break;
				case 2:
					// refresh university tab
					String selection2 = "group_id"
							+ "='-2' and poster_university"
							+ "=" + DatabaseUtils.sqlEscapeString(String.valueOf(
									activity.currentUser.getUniversity()));
					activity.taskDao.deleteTasks(selection2);
					TaskListLoadTask task2 = new TaskListLoadTask(
							activity,
							0, "university", -2);
					task2.execute();
					break;
				case 3:
					// refresh nearby tab
					String selection3 = "group_id"
							+ "='-5'";
					activity.taskDao.deleteTasks(selection3);
					TaskListLoadTask task3 = new TaskListLoadTask(
							activity,
							0, "nearby", -5);
					task3.execute();
					break;
			}
		}
	}
}
