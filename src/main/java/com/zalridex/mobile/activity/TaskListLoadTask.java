/*
 * Loads a page of the university or nearby task lists. The constructor runs on the calling thread:
 * it starts the refresh animation in mode 0 and shows the load-more footer. loadTasks either reads
 * cached tbl_task rows or fetches page mainTab from the API and caches it. onPostExecute ends the
 * refresh, replaces (mode 0) or extends (mode 1) taskEntities, and hides the footer when nothing
 * came back. mainTab belongs to the activity and is advanced here.
 */
package com.zalridex.mobile.activity;

import android.database.DatabaseUtils;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.TaskEntity;

import java.util.ArrayList;

final class TaskListLoadTask extends AsyncTask<Object, Object, ArrayList<TaskEntity>> {
	final TaskActivity activity;

	public TaskListLoadTask(final TaskActivity activity, int status, String type, int group) {
		this.activity = activity;
		this.mode = status;
		this.category = type;
		this.groupId = group;
		if (this.mode == 0) {
			this.activity.feedList.setRefreshing();
		}
		if (this.activity.loadMoreContainer.getVisibility() == View.GONE) {
			this.activity.loadMoreContainer.setVisibility(View.VISIBLE);
		}
		this.activity.loadMoreFooter.setVisibility(View.VISIBLE);
	}

	private int mode = 0; // 0: first load, 1: load more
	private String category;
	private int groupId;

	private ArrayList<TaskEntity> loadTasks() {
		ArrayList<TaskEntity> items = null;
		final ApiClient client = new ApiClient(
				this.activity.getApplicationContext());
		try {
			// In mode 0 the page counter resets to 1 and the category's cached rows are deleted,
			// leaving items null so the fetch below runs. Mode 1 reads the cached rows first.
			if (this.category.equals("university")) {
				if (this.mode == 0) {
					this.activity.mainTab = 1;
					final String selection = "group_id"
							+ "='" + this.groupId
							+ "' and poster_university="
							+ DatabaseUtils.sqlEscapeString(String.valueOf(
									this.activity.currentUser.getUniversity()));
					this.activity.taskDao.deleteTasks(selection);
				} else {
					final String sql = "select * from tbl_task where group_id='"
							+ this.groupId
							+ "' and poster_university="
							+ DatabaseUtils.sqlEscapeString(String.valueOf(
									this.activity.currentUser
											.getUniversity()))
							+ " order by _order"
							+ " desc";
					items = this.activity.taskDao
							.rawQueryTasks(sql);
				}
			} else if (this.category.equals("nearby")) {
				// Zero latitude and longitude mean no location fix yet. In that case null is
				// returned before any fetch, and onPostExecute shows the location error.
				if (this.activity.longitude == 0
						&& this.activity.latitude == 0) {
					return null;
				} else {
					if (this.mode == 0) {
						this.activity.mainTab = 1;
						final String selection = "group_id"
								+ "='" + this.groupId + "'";
						this.activity.taskDao
								.deleteTasks(selection);
					} else {
						final String sql = "select * from tbl_task where group_id='"
								+ this.groupId
								+ "' order by _order" + " desc";
						items = this.activity.taskDao
								.rawQueryTasks(sql);
					}
				}
			} else {
				// Other categories always go to the network.
				items = null;
			}
			// Cached rows are used only when more are cached than shown; for example,
			// 15 cached against 10 shown returns the 5 not yet shown. A batch of 10 or more advances mainTab so
			// the next fetch moves past it.
			final int shown = this.activity.taskEntities.size();
			if (items != null
					&& items.size() > shown) {
				if (items.size() >= 10) {
					this.activity.mainTab++;
				}
				items = new ArrayList<TaskEntity>(items.subList(shown, items.size()));
			} else {
				// Example: a first university load sets mainTab to 1, fetches page 1, advances
				// mainTab to 2 and saves every returned task through taskDao.
				items = client.fetchTask(
						String
								.valueOf(this.activity.mainTab),
						null, this.activity.title,
						this.category, null,
						String.valueOf(this.groupId),
						null, null).getTasks();
				this.activity.mainTab++;
				if (items != null && items.size() > 0) {
					for (int i = 0; i < items.size(); i++) {
						TaskEntity task = items
								.get(i);
						this.activity.taskDao
								.saveTask(task);
					}
				}
			}
		} catch (final Exception e) {
		}

		return items;
	}

	@Override
	protected final ArrayList<TaskEntity> doInBackground(
			Object... params) {
		return loadTasks();
	}

	@Override
	protected final void onPostExecute(ArrayList<TaskEntity> result) {
		ArrayList<TaskEntity> items = result;
		if (this.activity.feedList.isRefreshing()) {
			this.activity.feedList.onRefreshComplete();
		}
		// Repeats the location check from loadTasks, so the toast replaces any list change.
		if (this.category.equals("nearby")
				&& this.activity.longitude == 0
				&& this.activity.latitude == 0) {
			Toast.makeText(this.activity,
					this.activity
							.getString(R.string.err_location),
					Toast.LENGTH_SHORT).show();
		} else {
			if (items == null || items.size() == 0) {
				this.activity.loadMoreContainer
						.setVisibility(View.GONE);
			} else {
				if (this.mode == 0) {
					this.activity.taskEntities.clear();
				}
				this.activity.taskEntities.addAll(items);
				this.activity.taskAdapter.notifyDataSetChanged();
			}
		}
	}
}
