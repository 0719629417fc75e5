/*
 * Sets the activity's moodLevel from the tapped icon (0 gives 1, 1 gives -1, others leave it
 * unchanged). It then moves the pager one page past the current one and shows the mood input.
 */
package com.zalridex.mobile.activity;

import com.zalridex.mobile.adapter.OnIconClickListener;

final class SortSelectionListener implements OnIconClickListener {
	final TaskActivity activity;

	SortSelectionListener(final TaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onIconClick(final int position) {

		switch (position) {
			case 0:
				activity.moodLevel = 1;
				break;
			case 1:
				activity.moodLevel = -1;
				break;
		}
		activity.contentPager.setCurrentItem(activity.pageCount + 1);
		activity.showMoodInput();
	}
}
