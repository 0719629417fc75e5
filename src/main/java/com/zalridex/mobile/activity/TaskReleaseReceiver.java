/*
 * Reloads the task detail whenever a broadcast with action broad_task_release arrives, by running
 * a new TaskDetailLoadTask with 0 as its second argument.
 */
package com.zalridex.mobile.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class TaskReleaseReceiver extends BroadcastReceiver {
	final TaskDetailActivity activity;

	TaskReleaseReceiver(TaskDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if ((intent.getAction().equals("broad_task_release")))
			new TaskDetailLoadTask(this.activity, 0).execute(new String[0]);
	}
}
