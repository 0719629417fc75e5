/*
 * Opens the detail screen for a tapped task in a group's task list, with a zoom transition.
 */
package com.zalridex.mobile.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.TaskEntity;

final class GroupTaskClickListener implements AdapterView.OnItemClickListener {
	final TaskListActivity activity;

	GroupTaskClickListener(TaskListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The last row is the footer, and task rows are offset by one, so position 1 opens
		// tasks[0].
		if (position != parent.getCount() - 1) {
			TaskEntity task = activity.tasks.get(position - 1);
			Intent intent1 = new Intent(activity, TaskDetailActivity.class);
			// These four extras identify the task for TaskDetailActivity; type 1 is used for every
			// task opened from this list.
			intent1.putExtra("group_id", task.getGroup_id());
			intent1.putExtra("task_id", task.getTid());
			intent1.putExtra("task_type", 1);
			intent1.putExtra("task_table", task.getTask_table());
			activity.startActivity(intent1);
			activity.overridePendingTransition(R.anim.zoom_enter,
					R.anim.hold);
		}
	}
}
