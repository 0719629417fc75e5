package com.zalridex.mobile.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.adapter.TaskListAdapter;
import com.zalridex.mobile.api.entity.TaskEntity;

import java.util.ArrayList;

/**
 * Shows TaskSearchTask's result: the tasks found, or the empty view when there are none; what 1
 * (no answer) is a network error toast.
 */
final class TaskResultHandler extends Handler {

	final SearchResultTasksActivity activity;

	TaskResultHandler(SearchResultTasksActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			if (message.obj != null) {
				activity.tasks.addAll((ArrayList<TaskEntity>) message.obj);
			}
			activity.taskAdapter = new TaskListAdapter(activity, activity.tasks, activity.imageFetcher, 0);
			activity.taskList.setAdapter(activity.taskAdapter);
			activity.emptyView.setVisibility(activity.tasks.size() == 0 ? View.VISIBLE : View.GONE);
			break;
		case 1:
			Toast.makeText(activity, activity.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
