/*
 * Handles touches on a poster's avatar. Pressing dims it and a cancel restores it. Releasing
 * restores it and then either opens UserIndexActivity for the poster's id or, when the adapter's
 * mode is 1, only shows a short toast. Every event is consumed.
 */
package com.zalridex.mobile.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.activity.UserIndexActivity;
import com.zalridex.mobile.api.entity.TaskEntity;
import com.zalridex.mobile.util.CommonUtil;

final class TaskPosterTouchListener implements View.OnTouchListener {
	
	final TaskListAdapter owner;
	
	private final TaskEntity task;
	
	TaskPosterTouchListener(TaskListAdapter adapter, TaskEntity task) {
		this.owner = adapter;
		this.task = task;
	}

	public final boolean onTouch(View view, MotionEvent motionevent) {
		switch (motionevent.getAction()) {
		case 0: // ACTION_DOWN
			CommonUtil.changeBrightness(view, -50);
			break;

		case 1: // ACTION_UP
			CommonUtil.changeBrightness(view, 0);
			// Mode 1 comes from the adapter constructor and blocks profile navigation for the
			// whole list.
			if (this.owner.mode == 1) {
				Toast.makeText(this.owner.context, this.owner.context
						.getString(R.string.can_not_view_user), Toast.LENGTH_SHORT)
						.show();
			} else {
				int poster_id = task.getPoster_id();
				Intent userIndexActivity = new Intent(
						this.owner.context, UserIndexActivity.class);
				// The poster id goes in as an int extra under "user_id".
				userIndexActivity.putExtra("user_id", poster_id);
				this.owner.context.startActivity(userIndexActivity);
				((Activity) this.owner.context)
						.overridePendingTransition(R.anim.right_in,
								R.anim.left_out);
			}
			break;

		case 3: // ACTION_CANCEL
			CommonUtil.changeBrightness(view, 0);
			break;
		}
		return true;
	}
}
