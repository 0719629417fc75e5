/*
 * Opens the tapped task-feed row. A group header opens that group's task list. A task opens
 * TaskDetailActivity with its group id, task id, task table and a task_type of 1.
 */
package com.zalridex.mobile.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.TaskEntity;

final class TaskItemClickListener implements AdapterView.OnItemClickListener {
	final TaskActivity activity;

	TaskItemClickListener(final TaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		// The last row is ignored; other rows index taskEntities directly, with no header offset.
		if (position == parent.getCount() - 1) {
			return;
		}

		TaskEntity task = activity.taskEntities.get(position);
		// Type -1 marks the header rows that TaskCategoryLoadTask inserts.
		if (task.getType() == -1) {
			// group header item
			Intent myIntent = new Intent(activity,
					TaskListActivity.class);
			myIntent.putExtra("group_id", task
					.getGroup_id());
			myIntent.putExtra("group_name", task.getGroup_name());
			activity.startActivity(myIntent);
			activity.overridePendingTransition(
					R.anim.dialog_enter, R.anim.push_up_out);
			return;
		}

		Intent result = new Intent();
		result.putExtra("group_id", task.getGroup_id());
		result.putExtra("task_id", task.getTid());
		result.putExtra("task_type", 1);
		result.putExtra("task_table", task.getTask_table());
		result.setClass(activity, TaskDetailActivity.class);
		activity.startActivity(result);

		activity.overridePendingTransition(R.anim.dialog_enter,
				R.anim.push_up_out);
	}
}
