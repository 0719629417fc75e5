/*
 * A ListView that, on each touch-down over an item, swaps the selector drawable to match that
 * item's place in the list, so the pressed highlight follows the rounded corners. It never changes
 * interception itself, since the event always goes on to ListView.
 */
package com.zalridex.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalridex.mobile.R;

/**
 * 带圆角的listview
 */
public class MyCornerListView extends ListView {

	public MyCornerListView(Context context) {
		super(context);
	}

	public MyCornerListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyCornerListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			int x = (int) event.getX();
			int y = (int) event.getY();
			// A touch outside any item leaves the current selector. A single-item list takes the
			// fully rounded shape, and the first and last items take the top or bottom shape.
			int itemnumber = pointToPosition(x, y);
			if (itemnumber == AdapterView.INVALID_POSITION) {
				break;
			} else {
				if (itemnumber == 0) {
					if (itemnumber == (getAdapter().getCount() - 1)) {
						// only item
						setSelector(R.drawable.app_list_corner_round);
					} else {
						// first item
						setSelector(R.drawable.app_list_corner_round_top);
					}

				} else if (itemnumber == (getAdapter().getCount() - 1)) {
					// last item
					setSelector(R.drawable.app_list_corner_round_bottom);
				} else {
					// middle item
					setSelector(R.drawable.app_list_corner_shape);
				}
			}
			break;
		}
		return super.onInterceptTouchEvent(event);
	}
}
