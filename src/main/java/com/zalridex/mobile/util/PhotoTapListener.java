/*
 * Turns a tap on a picture into a launch of the photo viewer, with darkening as press feedback;
 * the context, both lists and the index are set once in the constructor.
 */
package com.zalridex.mobile.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.zalridex.mobile.R;
import com.zalridex.mobile.activity.PhotoShowActivity;

import java.util.ArrayList;

/**
 * Press dims the view. Release restores it and opens PhotoShowActivity at position with both
 * lists. Cancel only restores it. The context must be an Activity.
 */
final class PhotoTapListener implements View.OnTouchListener {
	private final Context context;
	private final ArrayList pics;
	private final ArrayList largePics;
	private final int position;
	
	PhotoTapListener(Context context, ArrayList pics, ArrayList largePics, int position){
		this.context = context;
		this.pics = pics;
		this.largePics = largePics;
		this.position = position;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				CommonUtil.changeBrightness(v, -50);
				break;
			case MotionEvent.ACTION_UP:
				CommonUtil.changeBrightness(v, 0);
				Intent intent = new Intent(this.context, PhotoShowActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("pics", pics);
				bundle.putSerializable("large_pics", largePics);
				intent.putExtras(bundle);
				// The start index goes in as an int extra named position, next to the bundle
				// holding pics and large_pics.
				intent.putExtra("position", position);
				this.context.startActivity(intent);
				((Activity) this.context).overridePendingTransition(R.anim.amp_fade_in, R.anim.amp_fade_out);
				break;
			case MotionEvent.ACTION_CANCEL:
				CommonUtil.changeBrightness(v, 0);
				break;
		}

		// Every action returns true, including ACTION_MOVE, which does nothing, so a click
		// listener on the view is never reached.
		return true;
	}
}
