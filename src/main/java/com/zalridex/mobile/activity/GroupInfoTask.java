/*
 * Fetches the current group's details in the background and stores them on the task list screen
 * and in groupDao. It then rebuilds that screen's options menu.
 */
package com.zalridex.mobile.activity;

import android.os.AsyncTask;

import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.GroupBean;

final class GroupInfoTask extends AsyncTask {
	final TaskListActivity activity;

	GroupInfoTask(TaskListActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Failures are swallowed, leaving activity.group as it was. The returned status stays null,
	 * and onPostExecute ignores it.
	 */
	private String loadGroup() {
		String resultStatus = null;
		ApiClient apiClient1 = new ApiClient(activity.getApplicationContext());

		try {
			GroupBean groupBean = apiClient1.fetchGroup("get_group",
					activity.groupId + "");

			activity.group = groupBean.getGroup();

			activity.groupDao.save(activity.group);
		} catch (Exception e) {
		}
		return resultStatus;
	}

	@Override
	protected final Object doInBackground(Object[] objectArray) {
		return loadGroup();
	}

	@Override
	protected final void onPostExecute(Object obj) {
		activity.refreshOptionsMenu();
	}

}
