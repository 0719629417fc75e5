/*
 * Gives a group grid cell press feedback and opens TaskListActivity when the touch is released. It
 * passes -50 to CommonUtil.changeBrightness on press and 0 on release or cancel, and puts the
 * group's id and name into the intent.
 */
package com.zalridex.mobile.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.zalridex.mobile.R;
import com.zalridex.mobile.activity.TaskListActivity;
import com.zalridex.mobile.api.entity.GroupEntity;
import com.zalridex.mobile.util.CommonUtil;

final class GroupGridTouchListener implements View.OnTouchListener {

	final GroupGridAdapter adapter;
	private final GroupEntity group;

	GroupGridTouchListener(final GroupGridAdapter ggv, final GroupEntity gro) {
		this.adapter = ggv;
		this.group = gro;
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			CommonUtil.changeBrightness(v, -50);
			break;
		case MotionEvent.ACTION_UP:
			CommonUtil.changeBrightness(v, 0);
			int group_id = group.getGroup_id();
			Intent intent = new Intent(adapter.context, TaskListActivity.class);
			intent.putExtra("group_id", group_id);
			intent.putExtra("group_name", group.getGroup_name());
			// this group needs the current user's id and university
			if (group_id == -2) {
				if (adapter.user == null) {
					break;
				}
				intent.putExtra("user_id", adapter.user.getId());
				intent.putExtra("university", adapter.user.getUniversity());
			}
			adapter.context.startActivity(intent);
			((Activity)adapter.context).overridePendingTransition(
					R.anim.push_left_in, R.anim.push_left_out);
			break;
		case MotionEvent.ACTION_CANCEL:
			CommonUtil.changeBrightness(v, 0);
			break;
		default:
			break;
		}
		// Returning true marks every event as consumed, so the view's own touch handling does not
		// run.
		return true;
	}

}
