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
 * Dims the view while pressed. On release it restores the view and opens PhotoShowActivity with
 * the picture lists and position. The context must be an Activity because of the transition call.
 */
final class PhotoSelectListener implements View.OnTouchListener {
	private final Context context;
	private final ArrayList pics;
	private final ArrayList largePics;
	private final int position;
	
	PhotoSelectListener(Context context, ArrayList pics, ArrayList largePics, int position){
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
			// Cancel resets the view without launching. Release launches the viewer.
			case MotionEvent.ACTION_UP:
				CommonUtil.changeBrightness(v, 0);
				Intent intent = new Intent(this.context, PhotoShowActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("pics", pics);
				bundle.putSerializable("large_pics", largePics);
				intent.putExtras(bundle);
				intent.putExtra("position", position);
				this.context.startActivity(intent);
				((Activity) this.context).overridePendingTransition(R.anim.amp_fade_in, R.anim.amp_fade_out);
				break;
			case MotionEvent.ACTION_CANCEL:
				CommonUtil.changeBrightness(v, 0);
				break;
		}

		// Consumes all events, so the view's click listener never fires.
		return true;
	}
}
