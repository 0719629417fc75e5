/*
 * Trims the activity's cached tasks in the background, then hides the loading dialog and finishes
 * the activity, even when the cleanup throws.
 */
package com.zalridex.mobile.activity;

import android.os.AsyncTask;

final class ClearOldTasksTask extends AsyncTask<Object, Object, String> {
	final TaskActivity activity;

	ClearOldTasksTask(final TaskActivity activity) {
		this.activity = activity;
	}

	private String clearOldTasks() {
		try {
			String selection = "group_id" + "!='0'";
			// Must run before the statement below: once rows whose group_id is not '0' are gone,
			// the subquery's ten highest _id values come from what remains.
			this.activity.taskDao.deleteTasks(selection);
			// keep only the 10 newest tasks of group 0
			String sql = "delete from tbl_task where group_id"
					+ "='0' and _id not in (select _id from tbl_task"
					+ " order by _id desc limit " + 10 + ")";
			this.activity.taskDao.execSql(sql);
			this.activity.imageFetcher.clear();
		} catch (Exception e) {
		}

		return null;
	}

	@Override
	protected final String doInBackground(Object... params) {
		return clearOldTasks();
	}

	@Override
	protected final void onPostExecute(String result) {
		this.activity.showLoadingDialog(false);
		this.activity.finish();
	}
}
