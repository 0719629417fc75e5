/*
 * Deletes the current task on the server in the background. On success it marks both the detail
 * and the list task with status 102 and removes matching rows from taskDao and localTaskDao;
 * onPostExecute then retitles the action bar with the ended label and refreshes the options menu.
 */
package com.zalridex.mobile.activity;

import android.os.AsyncTask;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.ApiClient;

import org.json.JSONObject;

final class DeleteTaskTask extends AsyncTask<Object, Object, Object> {
	final TaskDetailActivity activity;

	DeleteTaskTask(TaskDetailActivity activity) {
		this.activity = activity;
	}

	private JSONObject deleteTask() {
		ApiClient apiClient = new ApiClient(this.activity
				.getApplicationContext());
		JSONObject jsonObject = null;
		try {
			jsonObject = apiClient.taskAction("delete_task", String
					.valueOf(this.activity.groupId),
					String.valueOf(this.activity.taskId), null, null, null,
					null, null, null, String.valueOf(this.activity.taskTable),
					null);
			if ((jsonObject != null)
					&& (jsonObject.getString("status").equals("success"))) {
				this.activity.taskDetail.setStatus(102);
				this.activity.currentTask.setStatus(102);
				// The filter is a condition with both ids in quotes, e.g. group 7 and task 42 give
				// group_id='7' and task_id='42'.
				String location = "group_id" + "=" + "'"
						+ this.activity.groupId + "'" + " and " + "task_id"
						+ "=" + "'" + this.activity.taskId + "'";
				this.activity.taskDao.deleteTasks(location);
				this.activity.localTaskDao.deleteTasks(location);
			}

		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return jsonObject;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return deleteTask();
	}

	@Override
	protected final void onPostExecute(Object params) {
		JSONObject jsonObject = (JSONObject) params;
		// A null result means the request failed, and the screen is left unchanged.
		if (jsonObject != null) {
			try {
				if (jsonObject.getString("status").equals("success")) {
					this.activity.backLabel = this.activity
							.getString(R.string.taskdetail_title_content)
							+ this.activity.getString(R.string.taskdetail_ended);
					this.activity.setActionBarTitle(this.activity.backLabel);
					this.activity.refreshOptionsMenu();
				}
			} catch (Exception localException) {
			}
		}
	}
}
