package com.zalridex.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * A pull-to-refresh GridView.
 */
public class PullToRefreshGridView extends PullToRefreshBase {

	public PullToRefreshGridView(Context context) {
		super(context);
	}

	public PullToRefreshGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected View createRefreshableView(Context context, AttributeSet attrs) {
		InnerGridView grid = new InnerGridView(this, context, attrs);
		grid.setId(android.R.id.list);
		return grid;
	}

	@Override
	protected boolean isReadyForPull() {
		GridView grid = (GridView) refreshableView;
		if (grid.getCount() == 0) {
			return true;
		}
		if (grid.getFirstVisiblePosition() != 0) {
			return false;
		}
		View first = grid.getChildAt(0);
		return first == null || first.getTop() >= 0;
	}
}
