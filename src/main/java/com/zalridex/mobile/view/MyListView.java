/*
 * A ListView that, when scrollable is false, measures against a very large AT_MOST height, so it
 * takes the full height of its rows instead of scrolling.
 */
package com.zalridex.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 自定义listview
 */
public class MyListView extends ListView {
	private boolean scrollable = true;

	public MyListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (!scrollable) {
			// MeasureSpec keeps the size in the low 30 bits, so Integer.MAX_VALUE >> 2 is the
			// largest size that fits beside the mode bits.
			super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
