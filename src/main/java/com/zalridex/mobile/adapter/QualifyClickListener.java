/*
 * Opens the qualify dialog for a task from the action popup. It closes the popup, builds a title
 * from three strings with the middle one wrapped in #...# inside a font tag, and shows the qualify
 * choices list. The chosen index goes to QualifyResultListener together with this row's task and
 * position.
 */
package com.zalridex.mobile.adapter;

import android.view.View;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.TaskEntity;
import com.zalridex.mobile.util.ListDialogs;

final class QualifyClickListener implements View.OnClickListener {
	
	final TaskListAdapter owner;
	
	private final int position;
	
	private final TaskEntity task;

	QualifyClickListener(TaskListAdapter adapter,
			int position, TaskEntity task) {
		this.owner = adapter;
		this.position = position;
		this.task = task;
	}

	public final void onClick(View view) {
		this.owner.actionPopup.dismiss();
		// The font tag is plain text inside the title string; how it renders is left to
		// ListDialogs.
		StringBuilder stringbuilder = new StringBuilder(
				String.valueOf(this.owner.context
						.getString(R.string.qualify_title)));
		stringbuilder.append("<font color='#33b5e5'>");
		stringbuilder.append('#');
		stringbuilder.append(this.owner.context
				.getString(R.string.qualify_task));
		stringbuilder.append('#');
		stringbuilder.append("</font>");
		stringbuilder.append(this.owner.context
				.getString(R.string.qualify_qustion));
		String title = stringbuilder.toString();
		ListDialogs.showTitledListDialog(this.owner.context, title,
				this.owner.context.getResources().getStringArray(R.array.qualify_choices),
				null, new QualifyResultListener(this.owner, task, position));
	}
}
