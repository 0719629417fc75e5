/*
 * Opens TaskListActivity for a tapped recommended group, passing its group id and name, the same
 * extras a group-header tap sends from the task feed.
 */
package com.zalridex.mobile.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.GroupEntity;

final class RecommendedGroupClickListener implements AdapterView.OnItemClickListener {
	final TaskActivity activity;

	RecommendedGroupClickListener(final TaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		// The last row is not a group and is ignored. Other rows index recommendedGroups directly,
		// so row 2 opens recommendedGroups.get(2).
		if (position == parent.getCount() - 1) {
			return;
		}

		GroupEntity group = this.activity.recommendedGroups.get(position);

		Intent myIntent = new Intent(this.activity, TaskListActivity.class);
		myIntent.putExtra("group_id", group.getGroup_id());
		myIntent.putExtra("group_name", group.getGroup_name());
		this.activity.startActivity(myIntent);
		this.activity.overridePendingTransition(R.anim.dialog_enter, R.anim.push_up_out);
	}
}
