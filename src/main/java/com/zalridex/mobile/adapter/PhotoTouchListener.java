/*
 * Handles touches on a task's single picture. Pressing dims it, releasing restores brightness and
 * opens PhotoShowActivity with the small and large picture lists, and a cancelled gesture only
 * restores brightness. Returning true consumes every event, so the view's own click handling never
 * runs.
 */
package com.zalridex.mobile.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.zalridex.mobile.R;
import com.zalridex.mobile.activity.PhotoShowActivity;
import com.zalridex.mobile.util.CommonUtil;

import java.util.ArrayList;

final class PhotoTouchListener implements View.OnTouchListener {
	
	final TaskListAdapter owner;
	
	private final ArrayList pics;
	
	private final ArrayList largePics;
	
	PhotoTouchListener(TaskListAdapter adapter, 
			ArrayList pics, ArrayList large_pics) {
		this.owner = adapter;
		this.pics = pics;
		this.largePics = large_pics;
	}

	public final boolean onTouch(View view, MotionEvent motionevent) {
		switch (motionevent.getAction()) {
		case 0: // ACTION_DOWN
			CommonUtil.changeBrightness(view, -50);
			break;

		case 1: // ACTION_UP
			CommonUtil.changeBrightness(view, 0);
			Intent photoShowActivity = new Intent(this.owner.context,
					PhotoShowActivity.class);
			Bundle bundle = new Bundle();
			// The lists are the task's small and large picture lists exactly as getView handed
			// them over, stored as serializable extras.
			bundle.putSerializable("pics", this.pics);
			bundle.putSerializable("large_pics", this.largePics);
			photoShowActivity.putExtras(bundle);
			this.owner.context.startActivity(photoShowActivity);
			((Activity) this.owner.context).overridePendingTransition(
					R.anim.right_in, R.anim.left_out);
			break;

		case 3: // ACTION_CANCEL
			CommonUtil.changeBrightness(view, 0);
			break;
		}
		return true;
	}
}
