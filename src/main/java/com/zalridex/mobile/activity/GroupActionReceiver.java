/*
 * Reacts to broadcasts for the task list screen. A released task refreshes the list, and a group
 * membership broadcast with a type extra flips the cached membership flag and rebuilds the options
 * menu.
 */
package com.zalridex.mobile.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

final class GroupActionReceiver extends BroadcastReceiver {
	final TaskListActivity activity;

	GroupActionReceiver(TaskListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		String action = intent.getAction();

		if (action.equals("broad_task_release")) {
			TaskListActivity.refreshTaskList(activity);
		} else if (action.equals("broad_group_action_atqt")) {
			int result = bundle.getInt("type");

			// Type 1 sets is_member to 0 and type 0 sets it to 1; any other type only refreshes
			// the menu.
			if (result == 1)
				activity.group.setIs_member(0);
			else if (result == 0)
				activity.group.setIs_member(1);

			activity.refreshOptionsMenu();
		}
	}
}
