/*
 * Loads a page of a group's tasks for the task list screen, preferring rows cached in taskDao and
 * falling back to the server. Mode 0 resets paging and clears the group's cached rows, so it
 * always fetches page 1; other modes read the cache first. Fetched tasks are saved to taskDao and
 * pageIndex advances. onPostExecute then ends the refresh, reports errors and redraws the list.
 */
package com.zalridex.mobile.activity;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.TaskEntity;
import com.zalridex.mobile.util.StringUtils;

import java.util.ArrayList;

final class GroupTasksLoadTask extends AsyncTask {
	final TaskListActivity activity;
	private int mode;
	private Exception error;

	public GroupTasksLoadTask(TaskListActivity activity, int mode) {
		super();
		this.activity = activity;
		this.mode = mode;

		if (activity.footerContent.getVisibility() == View.GONE)
			activity.footerContent.setVisibility(View.VISIBLE);
		activity.emptyFooter.setVisibility(View.VISIBLE);
	}

	private ArrayList<TaskEntity> loadTasks() {
		ArrayList<TaskEntity> entities = null;

		ApiClient apiClient1 = new ApiClient(activity.getApplicationContext());

		try {
			// University groups are further filtered by poster_university, which is taken from the
			// current user when none is set.
			if (activity.groupType.equals("university")) {
				if (StringUtils.isEmpty(activity.university))
					activity.university = activity.currentUser.getUniversity();

				// Quotes are doubled so the name stays inside the SQL literal
				String university = activity.university == null ? null
						: activity.university.replace("'", "''");

				if (mode == 0) {
					activity.pageIndex = 1;
					String where = "group_id" + "='" + activity.groupId
							+ "' and poster_university='" + university + "'";

					activity.taskDao.deleteTasks(where);
				} else {
					String sql1 = "select * from tbl_task where group_id='"
							+ activity.groupId + "' and poster_university='"
							+ university + "' order by _order desc";

					entities = activity.taskDao.rawQueryTasks(sql1);
				}
			} else {
				if (mode == 0) {
					activity.pageIndex = 1;
					String where = "group_id" + "='" + activity.groupId + "'";

					activity.taskDao.deleteTasks(where);
				} else {
					String sql = "select * from tbl_task where group_id='"
							+ activity.groupId + "' order by _order desc";

					entities = activity.taskDao.rawQueryTasks(sql);
				}
			}

			// Cached rows beyond what is shown are used; otherwise the next page is fetched
			if (entities != null && entities.size() != activity.tasks.size()) {
				// Cached rows are reused when their count differs from what is shown, for example
				// 25 cached and 20 shown, and pageIndex moves on only when at least 10 are cached.
				// With 20 cached and 20 shown, page pageIndex is fetched from the server instead.
				if (entities.size() >= 10) {
					activity.pageIndex = 1 + activity.pageIndex;
				}
			} else {
				String currentUserId = null;

				// A userId of -1 sends no user id.
				if (activity.userId != -1) {
					currentUserId = activity.userId + "";
				}

				entities = apiClient1.fetchTask(activity.pageIndex + "", null,
						"\u5168\u56fd", activity.groupType, null,
						activity.groupId + "", null, currentUserId).getTasks();

				activity.pageIndex = 1 + activity.pageIndex;

				if (entities != null && entities.size() > 0) {
					for (int i = 0; i < entities.size(); ++i) {
						TaskEntity entity = entities.get(i);

						activity.taskDao.saveTask(entity);
					}
				}
			}
		} catch (Exception e) {
			// Any failure, from the cache or the server, is logged and kept in error so
			// onPostExecute can toast it; the result becomes null.
			String message = ".... e is " + e.getMessage();
			Log.e("GroupTasksLoadTask", message, e);
			error = e;
			entities = null;
		}
		return entities;
	}

	@Override
	protected final Object doInBackground(Object[] objectArray) {
		return loadTasks();
	}

	@Override
	protected final void onPostExecute(Object obj) {
		ArrayList<TaskEntity> tasks = (ArrayList<TaskEntity>) obj;

		if (activity.pullListView.isRefreshing()) {
			activity.pullListView.onRefreshComplete();
		}
		if (error != null) {
			Toast.makeText(activity, activity.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
		}
		if (tasks == null || tasks.size() == 0) {
			activity.footerContent.setVisibility(View.GONE);
		}

		// Called after every load, including empty and failed ones.
		TaskListActivity.refreshTaskList(activity);
	}
}
