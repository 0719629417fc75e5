/*
 * Opens TaskDetailActivity for a tapped task, passing its group id, task id, table and a fixed
 * task_type. The last row and placeholder tasks of type -1 are ignored.
 */
package com.zalridex.mobile.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.TaskEntity;

final class UserTaskClickListener implements AdapterView.OnItemClickListener {

	final UserIndexActivity	activity;

	UserTaskClickListener(UserIndexActivity outerInstance) {
		this.activity = outerInstance;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
	        int position, long id) {
		// 排除最后的加载项
		if (position != parent.getCount() - 1) {
			// 获取项目索引
			TaskEntity task = activity
			        .tasks.get(position);
			// 跳过空占位项
			if (task.getType() == -1) {
				// Placeholder rows have no task to open.
				return;
			}
			// parent.getCount() includes the footer, so with 11 rows position 10 is skipped.
			Intent intent = new Intent();
			intent.putExtra(
			        "group_id",
			        task.getGroup_id());
			intent.putExtra(
			        "task_id",
			        task.getTid());
			intent.putExtra("task_type", -2);
			intent.putExtra("task_table",
			        task.getTask_table());
			intent.setClass(
			        activity,
			        TaskDetailActivity.class);
			activity.startActivity(
			        intent);
			activity.overridePendingTransition(
			        R.anim.activity_enter_ios,
			        R.anim.activity_exit_ios);
		}
	}
}
