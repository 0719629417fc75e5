package com.zalridex.mobile.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.GroupEntity;

/**
 * Opens the tapped group's task list. The last row is the footer and has no group behind it.
 */
final class GroupItemClickListener implements AdapterView.OnItemClickListener {
	final GroupListActivity activity;

	GroupItemClickListener(final GroupListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		if (position == parent.getCount() - 1) {
			return;
		}

		GroupEntity group = this.activity.groups.get(position);

		Intent myIntent = new Intent(this.activity, TaskListActivity.class);
		myIntent.putExtra("group_id", group.getGroup_id());
		myIntent.putExtra("group_name", group.getGroup_name());
		this.activity.startActivity(myIntent);
		this.activity.overridePendingTransition(R.anim.dialog_enter, R.anim.push_up_out);
	}
}
