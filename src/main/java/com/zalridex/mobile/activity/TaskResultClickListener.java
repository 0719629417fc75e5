package com.zalridex.mobile.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.TaskEntity;

/**
 * A task found by the search opens its detail, with the extras the home list's rows pass.
 */
final class TaskResultClickListener implements AdapterView.OnItemClickListener {

	final SearchResultTasksActivity activity;

	TaskResultClickListener(SearchResultTasksActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TaskEntity task = activity.tasks.get(position);
		Intent intent = new Intent(activity, TaskDetailActivity.class);
		intent.putExtra("group_id", task.getGroup_id());
		intent.putExtra("task_id", task.getTid());
		intent.putExtra("task_type", 1);
		intent.putExtra("task_table", task.getTask_table());
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.dialog_enter, R.anim.push_up_out);
	}
}
