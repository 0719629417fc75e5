/*
 * Opens the comment screen for a task from the row's action popup. It closes the shared popup,
 * then starts SettingInputActivity with the action name and the poster, group and task ids as
 * extras, sliding in from the right.
 */
package com.zalridex.mobile.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zalridex.mobile.R;
import com.zalridex.mobile.activity.SettingInputActivity;
import com.zalridex.mobile.api.entity.TaskEntity;

final class CommentClickListener implements View.OnClickListener {
	
	final TaskListAdapter owner;
	
	private final TaskEntity task;

	CommentClickListener(TaskListAdapter adapter,
			TaskEntity task) {
		this.owner = adapter;
		this.task = task;
	}

	public final void onClick(View view) {
		this.owner.actionPopup.dismiss();
		Intent settingInputActivity = new Intent(this.owner.context,
				SettingInputActivity.class);
		settingInputActivity.putExtra("action", "task_comment");
		settingInputActivity.putExtra("to_id", task.getPoster_id());
		settingInputActivity.putExtra("group_id", task.getGroup_id());
		settingInputActivity.putExtra("task_id", task.getTid());
		// The transition call casts the adapter's context to Activity, so that context must be an
		// Activity; the adapter's constructor already relies on this.
		this.owner.context.startActivity(settingInputActivity);
		((Activity) this.owner.context).overridePendingTransition(
				R.anim.right_in, R.anim.left_out);
	}
}
