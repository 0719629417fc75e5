package com.zalridex.mobile.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.TaskBean;
import com.zalridex.mobile.api.entity.TaskEntity;
import com.zalridex.mobile.util.CommonUtil;

import java.util.ArrayList;

/**
 * Loads page 1 of subject tasks on a worker thread, then rebuilds the visible list from the local
 * store on the UI thread.
 */
final class SubjectListLoadTask extends AsyncTask<Object, Object, Object> {
	final SubjectListActivity activity;
	/** Set when the fetch threw or brought no bean; onPostExecute then says so. */
	private boolean failed;

	public SubjectListLoadTask(SubjectListActivity activity) {
		super();
		this.activity = activity;
		
		// The constructor runs on the caller's thread, so the footer is hidden before loading
		// starts. onPostExecute shows footerText again.
		activity.footerView.setVisibility(View.GONE);
		activity.footerText.setVisibility(View.GONE);
		activity.footerContent.setVisibility(View.GONE);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadTasks();
	}
	
	private TaskBean loadTasks() {
		ApiClient client = new ApiClient(activity.getApplicationContext());
		TaskBean ret = null;
		try {
			// Both branches reset pageIndex to 1. The refresh branch also clears the stored
			// subject tasks first.
			if (activity.needsRefresh == 0) {
				activity.pageIndex = 1;
				if (activity.quickMode == 1) {
					// In quick mode 1 the seventh argument is "1". Otherwise it is null.
					ret = client.fetchTask("1-2", String.valueOf(activity.pageIndex), activity.title, "subject", activity.subjectType, null, String.valueOf(1), null);
				} else {
					ret = client.fetchTask("1-2", String.valueOf(activity.pageIndex), activity.title, "subject", activity.subjectType, null, null, null);
				}
				
				// An error bean is the only result onPostExecute receives. Every other path
				// returns null.
				if (ret != null && ret.getStatus().equals("error")) {
					return ret;
				}
				
				ArrayList<TaskEntity> newTasks = ret.getTasks();
				for (int i = 0; i < newTasks.size(); i++) {
					TaskEntity task = newTasks.get(i);
					if (task.getStatus() != 0) {
						activity.onActiveTaskFound();
						break;
					}
				}
			} else {
				activity.subjectTaskDao.deleteAll();
				
				activity.pageIndex = 1;
				if (activity.quickMode == 1) {
					ret = client.fetchTask("1-2", String.valueOf(activity.pageIndex), activity.title, "subject", activity.subjectType, null, String.valueOf(1), null);
				} else {
					ret = client.fetchTask("1-2", String.valueOf(activity.pageIndex), activity.title, "subject", activity.subjectType, null, null, null);
				}
				if (ret != null && ret.getStatus().equals("error")) {
					return ret;
				}
				ArrayList<TaskEntity> newTasks = ret.getTasks();
				SubjectListActivity.pageSize = 2;
				for (int i = 0; i < newTasks.size(); i++) {
					TaskEntity task = newTasks.get(i);
					if (task.getStatus() != 0) {
						activity.onActiveTaskFound();
						break;
					}
				}
			}
			
			// hasMore ends up true whether the fetch succeeds or throws.
			activity.hasMore = true;
		} catch (Exception e) {
			failed = true;
			activity.hasMore = true;
		}
		
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		TaskBean ret = (TaskBean) result;
		if (ret != null && ret.getStatus().equals("error") && activity.quickMode != 1) {
			String error = ret.getError();
			if (error != null && error.equals("Authentication failed.")) {
				Toast.makeText(activity, activity.getString(R.string.auth_failed), Toast.LENGTH_SHORT).show();
				Intent loginIntent = new Intent(activity, LoginActivity.class);
				activity.startActivity(loginIntent);
				CommonUtil.clearLoginState(activity.getApplicationContext());
				activity.finish();
				activity.overridePendingTransition(R.anim.roll_up, R.anim.roll_down);
			}
		}
		if (failed) {
			Toast.makeText(activity, activity.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
		}
		// The list is rebuilt from stored rows matching subjectActivityId, not from the fetched
		// bean.
		ArrayList<TaskEntity> entities = activity.subjectTaskDao.queryTasks("activity='" + activity.subjectActivityId + "'", null);
		activity.sortTasks(entities);
		activity.tasks.clear();
		activity.tasks.addAll(entities);
		
		activity.adapter.notifyDataSetChanged();
		activity.listView.onLoadComplete();
		
		// footerView is shown only for a non-empty list. footerText is always shown.
		if (activity.tasks.size() > 0) {
			activity.footerView.setVisibility(View.VISIBLE);
		}
		
		activity.footerText.setVisibility(View.VISIBLE);
		activity.footerContent.setVisibility(View.GONE);
		
		activity.showSubjectHeader();
	}
}
