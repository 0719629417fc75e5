/*
 * Shares a task from the action popup. It closes the popup and calls CommonUtil.shareTask with the
 * task's description and id, passing type 1 when task_table is 1 and 0 for any other value.
 */
package com.zalridex.mobile.adapter;

import android.view.View;

import com.zalridex.mobile.api.entity.TaskEntity;
import com.zalridex.mobile.util.CommonUtil;

final class ShareClickListener implements View.OnClickListener {
	
	final TaskListAdapter owner;
	
	private final TaskEntity task;

	ShareClickListener(TaskListAdapter adapter,
			TaskEntity task) {
		this.owner = adapter;
		this.task = task;
	}

	public final void onClick(View view) {
		this.owner.actionPopup.dismiss();
		int task_type = task.getTask_table() != 1 ? 0 : 1;
		CommonUtil.shareTask(this.owner.context, task.getPub_desc(), null, task.getTid(),
				task_type);
	}
}
