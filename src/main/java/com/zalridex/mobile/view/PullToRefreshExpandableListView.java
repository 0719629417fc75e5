package com.zalridex.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * A pull-to-refresh ExpandableListView.
 */
public class PullToRefreshExpandableListView extends PullToRefreshBase {

	public PullToRefreshExpandableListView(Context context) {
		super(context);
	}

	public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected View createRefreshableView(Context context, AttributeSet attrs) {
		InnerExpandableListView list = new InnerExpandableListView(this, context, attrs);
		list.setId(android.R.id.list);
		return list;
	}

	@Override
	protected boolean isReadyForPull() {
		ExpandableListView list = (ExpandableListView) refreshableView;
		if (list.getCount() == 0) {
			return true;
		}
		if (list.getFirstVisiblePosition() != 0) {
			return false;
		}
		View first = list.getChildAt(0);
		return first == null || first.getTop() >= 0;
	}
}
