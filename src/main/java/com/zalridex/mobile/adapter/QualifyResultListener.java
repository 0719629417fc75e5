/*
 * Acts on the choice made in the qualify dialog. Choice 0 sends qualify type 1 and choice 1 sends
 * type 0 through a background QualifyTask; the row's task is then marked with able_to_qualify 2
 * and the list is redrawn.
 */
package com.zalridex.mobile.adapter;

import com.zalridex.mobile.api.entity.TaskEntity;
import com.zalridex.mobile.util.ItemSelectListener;

final class QualifyResultListener implements ItemSelectListener {
	
	final TaskListAdapter owner;
	
	private final TaskEntity task;
	
	private final int position;

	QualifyResultListener(TaskListAdapter adapter,
			TaskEntity task, int position) {
		this.owner = adapter;
		this.task = task;
		this.position = position;
	}

	@Override
	public final void onItemSelected(int position) {
		switch (position) {
		case 0:
			new QualifyTask(this.owner, task.getTid(),
					1).execute(new String[0]);
			break;

		case 1:
			new QualifyTask(this.owner, task.getTid(),
					0).execute(new String[0]);
			break;
		}
		// Runs for every index, including ones outside 0 and 1, without waiting for the request to
		// finish.
		task.setAble_to_qualify(2);
		this.owner.tasks.set(this.position, task);
		this.owner.notifyDataSetChanged();
	}
}
