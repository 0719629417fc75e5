/*
 * Turns a task photo into a press button that opens the full photo viewer with the thumbnail and
 * large image lists.
 */
package com.zalridex.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.zalridex.mobile.R;
import com.zalridex.mobile.util.CommonUtil;

import java.util.ArrayList;

final class PhotoPreviewTouchListener implements View.OnTouchListener {
	final TaskDetailActivity activity;
	/**
	 * Both lists are passed on as Serializable extras under large_pics and pics, so their elements
	 * must be serializable.
	 */
	private final ArrayList largePics;
	private final ArrayList pics;

	PhotoPreviewTouchListener(TaskDetailActivity activity, ArrayList pics,
			ArrayList largePics) {
		this.activity = activity;
		this.pics = pics;
		this.largePics = largePics;
	}

	/**
	 * Pressing dims the view by 50 as feedback. Releasing restores it and opens the photo
	 * viewer with both lists. Cancelling only restores it.
	 */
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			CommonUtil.changeBrightness(v, -50);
			break;
		case MotionEvent.ACTION_UP:
			CommonUtil.changeBrightness(v, 0);

			Intent intent1 = new Intent(activity, PhotoShowActivity.class);
			Bundle bundle1 = new Bundle();
			bundle1.putSerializable("pics", pics);
			bundle1.putSerializable("large_pics", largePics);
			intent1.putExtras(bundle1);
			activity.startActivity(intent1);
			activity.overridePendingTransition(R.anim.zoom_enter, R.anim.hold);
			break;
		case MotionEvent.ACTION_CANCEL:
			CommonUtil.changeBrightness(v, 0);
		}
		// Returning true for every event, including ACTION_DOWN, is what makes the view receive
		// the later ACTION_UP or ACTION_CANCEL; moves are consumed and ignored.
		return true;
	}
}
