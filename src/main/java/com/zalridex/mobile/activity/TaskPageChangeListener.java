/*
 * Records the selected pager page in the activity's pageCount, which SortSelectionListener uses to
 * step one page forward; scroll and state callbacks are ignored.
 */
package com.zalridex.mobile.activity;

import android.support.v4.view.ViewPager;

final class TaskPageChangeListener implements ViewPager.OnPageChangeListener {
	final TaskActivity activity;

	TaskPageChangeListener(final TaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageScrollStateChanged(final int state) {
	}

	@Override
	public final void onPageScrolled(final int position, final float positionOffset,
			final int positionOffsetPixels) {
	}

	@Override
	public final void onPageSelected(final int position) {
		activity.pageCount = position;
	}
}
