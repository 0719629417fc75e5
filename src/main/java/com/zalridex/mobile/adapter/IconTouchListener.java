/*
 * Darkens a grid icon while it is pressed and restores it on release or cancel. A release also
 * reports the stored position to the owning IconGridAdapter's listener.
 */
package com.zalridex.mobile.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.zalridex.mobile.util.CommonUtil;

final class IconTouchListener implements View.OnTouchListener {

    final IconGridAdapter owner;
    private final int position;

	IconTouchListener(IconGridAdapter adapter, int position) {
        owner = adapter;
        this.position = position;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch(event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				CommonUtil.changeBrightness(view, -50);
				break;
			case MotionEvent.ACTION_UP:
				CommonUtil.changeBrightness(view, 0);
				owner.listener.onIconClick(position);
				break;
			case MotionEvent.ACTION_CANCEL:
				CommonUtil.changeBrightness(view, 0);
				break;
		}
		// Consuming every event keeps the gesture's later events coming here.
		return true;
	}
}
