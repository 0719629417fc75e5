/*
 * Loads a task's detail and its group for the detail screen. Mode 2 shows progress and first tries
 * a local table chosen by taskType. Mode 0 always asks the server, and other modes ask only when
 * no detail is held. The result string tells onPostExecute whether to show the task or a
 * deleted-or-missing toast.
 */
package com.zalridex.mobile.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.GroupBean;
import com.zalridex.mobile.api.entity.TaskEntity;

final class TaskDetailLoadTask extends AsyncTask {
	final TaskDetailActivity activity;
	private int mode;

	public TaskDetailLoadTask(TaskDetailActivity activity, int mode) {
		super();
		this.activity = activity;
		this.mode = mode;

		if (this.mode == 2) {
			activity.showProgress(true);
		}
	}

	private String loadTaskDetail() {
		// Mode 2 first tries the locally stored copy of the task
		if (mode == 2) {
			if (activity.taskType == 0) {
				try {
					String cull = "task_id" + "='" + activity.taskId + "'";

					activity.taskDetail = activity.taskTableDao
							.queryTasks(cull, null).get(0);

					activity.currentTask = activity.taskDetail;
				} catch (Exception e) {

				}
			} else if (activity.taskType == 1) {
				try {
					String whereCull = "task_id" + "='" + activity.taskId
							+ "' and group_id='" + activity.groupId + "'";

					activity.taskDetail = activity.taskDao.queryTasks(
							whereCull, null).get(0);

					activity.currentTask = activity.taskDetail;
				} catch (Exception e) {

				}
			} else if (activity.taskType == -2) {
				try {
					String whereCull = "task_id" + "='" + activity.taskId + "'";

					activity.taskDetail = activity.localTaskDao
							.queryTasks(whereCull).get(0);

					activity.currentTask = activity.taskDetail;
				} catch (Exception e) {
				}
			}
		}

		String resultStatus = "error";

		try {
			if (mode == 0 || activity.taskDetail == null) {
				ApiClient apiClient1 = new ApiClient(
						activity.getApplicationContext());
				TaskEntity taskDetail = apiClient1.fetchTaskDetail(
						activity.taskId + "", activity.groupId + "",
						activity.taskTable + "");

				// A null server answer falls back to currentTask, while a thrown error returns
				// "error" at once and skips the group fetch.
				if (taskDetail != null) {
					activity.taskDetail = taskDetail;
					activity.currentTask = taskDetail;
				} else {
					activity.taskDetail = activity.currentTask;
				}
			}
		} catch (Exception e) {
			return resultStatus;
		}

		ApiClient apiClient2 = new ApiClient(activity.getApplicationContext());

		// The group is fetched only while currentGroup is null and is then saved to groupDao;
		// failures leave it null.
		if (activity.currentGroup == null) {
			try {
				GroupBean groupBean1 = apiClient2.fetchGroup("get_group",
						activity.groupId + "");

				activity.currentGroup = groupBean1.getGroup();

				activity.groupDao.save(activity.currentGroup);
			} catch (Exception e) {
			}
		}

		resultStatus = activity.taskDetail == null ? "error" : "success";
		return resultStatus;
	}

	@Override
	protected final Object doInBackground(Object[] objectArray) {
		return loadTaskDetail();
	}

	@Override
	protected final void onPostExecute(Object obj) {
		String resultStatus = (String) obj;

		// On error the current view stays as it was and only the progress indicator is hidden.
		if (resultStatus.equals("error")) {
			Toast.makeText(activity,
					activity.getString(R.string.task_deleted_or_absense),
					Toast.LENGTH_SHORT).show();
			activity.showProgress(false);
			return;
		}

		activity.refreshOptionsMenu();

		activity.showTaskDetail();

		activity.showProgress(false);

		// Mode 1 counts this visit locally, so 7 views become 8, and writes the count back through
		// updateLocalTask.
		if (activity.currentTask != null && mode == 1) {
			activity.currentTask
					.setViews(1 + activity.currentTask.getViews());
			activity.updateLocalTask(-1, activity.currentTask.getViews());
		}
	}
}
