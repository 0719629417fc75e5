package com.zalridex.mobile.activity;

import android.os.AsyncTask;

import java.util.ArrayList;

/**
 * Shows stored messages with group_id='0' in descending _order, then starts a category load for
 * the current tab.
 */
final class GroupLoadTask extends AsyncTask<Object, Object, Object> {
	final TaskActivity activity;

	GroupLoadTask(TaskActivity taskActivity) {
		this.activity = taskActivity;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		StringBuilder selection = new StringBuilder("group_id");
		selection.append("='0'");
		return activity.taskDao.queryTasks(selection.toString(),
				new StringBuilder("_order").append(" desc").toString());
	}

	@Override
	protected final void onPostExecute(Object result) {
		ArrayList localTasks = (ArrayList) result;
		// An empty query result leaves the current list untouched.
		if (localTasks.size() > 0) {
			activity.taskEntities.clear();
			activity.taskEntities.addAll(localTasks);
			activity.taskAdapter.notifyDataSetChanged();
			activity.feedList.setRefreshing();
		}
		// Runs even when nothing was stored, using tabKeys[tabIndex].
		new TaskCategoryLoadTask(activity, true, activity.tabKeys[activity.tabIndex], -1).execute(new String[0]);
	}
}
