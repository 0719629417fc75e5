/*
 * Tracks the guide pager's scroll state. A drag on the last page that leaves position at the last
 * index with zero offset calls the activity's clickHandler with a null view.
 */
package com.zalridex.mobile.activity;

import android.support.v4.view.ViewPager;

final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
	final GuideViewActivity activity;
	private int scrollState = ViewPager.SCROLL_STATE_IDLE;

	GuidePageChangeListener(GuideViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Kept because onPageScrolled alone cannot tell a user drag from the pager settling.
		scrollState = state;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (scrollState == ViewPager.SCROLL_STATE_DRAGGING && position == activity.pageViews.size() - 1 && positionOffsetPixels == 0 && positionOffset == 0) {
			activity.clickHandler(null);
		}
	}

	@Override
	public void onPageSelected(int index) {
		activity.pageViews.size();
	}
}
