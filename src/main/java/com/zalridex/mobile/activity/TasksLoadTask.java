package com.zalridex.mobile.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.TaskEntity;

import java.util.ArrayList;

/**
 * Loads the page's user's tasks (bbm/user_tasks/, stored in tbl_usertasks): mode 0 reloads page 1,
 * mode 1 appends the next page. A full page leaves pendingLoad set so the list can load more.
 */
final class TasksLoadTask extends AsyncTask {

	/** 每页任务数
	 */
	private static final int PAGE_SIZE = 10;

	final UserIndexActivity activity;
	private final int mode;

	TasksLoadTask(UserIndexActivity activity, int mode) {
		this.activity = activity;
		this.mode = mode;
		// 载入中不再触发加载更多
		activity.pendingLoad = false;
		if (mode == 1) {
			activity.loadFooter.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected final Object doInBackground(Object... params) {
		ArrayList<TaskEntity> list = null;
		try {
			ApiClient ac = new ApiClient(activity.getApplicationContext());
			int page = mode == 0 ? 1 : activity.page;
			list = ac.fetchUserTasks(String.valueOf(page), String.valueOf(activity.userId));
		} catch (Exception e) {
		}
		return list;
	}

	@Override
	protected final void onPostExecute(Object result) {
		ArrayList<TaskEntity> list = (ArrayList<TaskEntity>) result;
		if (activity.taskPullList.isRefreshing()) {
			activity.taskPullList.onRefreshComplete();
		}
		activity.loadFooter.setVisibility(View.GONE);
		if (list != null) {
			if (mode == 0) {
				activity.tasks.clear();
				activity.page = 1;
			}
			activity.tasks.addAll(list);
			activity.page = activity.page + 1;
			activity.pendingLoad = list.size() >= PAGE_SIZE;
			activity.taskAdapter.notifyDataSetChanged();
		} else {
			// 载入失败，允许再次加载
			activity.pendingLoad = true;
			Toast.makeText(activity, activity.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
		}
	}
}
