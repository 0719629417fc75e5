/*
 * Gives a photo view pressed feedback. On release it opens PhotoShowActivity at the touched photo,
 * passing both picture lists and using a zoom transition.
 */
package com.zalridex.mobile.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.zalridex.mobile.R;
import com.zalridex.mobile.activity.PhotoShowActivity;

import java.util.ArrayList;

final class PhotoItemTouchListener implements OnTouchListener {

	private final Context context;

	private final ArrayList<String> pics;

	private final ArrayList<String> largePics;

	private final int position;

	PhotoItemTouchListener(Context context, ArrayList<String> pics,
			ArrayList<String> largePics, int position) {
		this.context = context;
		this.pics = pics;
		this.largePics = largePics;
		this.position = position;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Darkens the view by 50 while pressed; cancel and release restore 0.
			CommonUtil.changeBrightness(view, -50);
			break;
		case MotionEvent.ACTION_CANCEL:
			CommonUtil.changeBrightness(view, 0);
			break;
		case MotionEvent.ACTION_UP:
			CommonUtil.changeBrightness(view, 0);
			// The lists travel as Serializable extras under pics and large_pics, with the index
			// under position.
			Intent intent = new Intent(context, PhotoShowActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("pics", pics);
			bundle.putSerializable("large_pics", largePics);
			intent.putExtras(bundle);
			intent.putExtra("position", position);
			// context must be an Activity, since it is cast for the transition.
			context.startActivity(intent);
			((Activity) context).overridePendingTransition(R.anim.zoom_enter,
					R.anim.zoom_exit);
			break;
		}
		// Consuming ACTION_DOWN is what lets the later UP or CANCEL reach this listener; other
		// actions are ignored.
		return true;
	}
}
