/*
 * Loads more rows when the feed is pulled past its end, chosen by tab. Tab 0 moves on to the next
 * category, tabs 2 and 3 run TaskListLoadTask in mode 1 for groups -2 and -5, and other tabs do
 * nothing.
 */
package com.zalridex.mobile.activity;

import com.zalridex.mobile.view.PullReleaseListener;

final class LoadMoreListener implements PullReleaseListener {
	final TaskActivity activity;

	LoadMoreListener(final TaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPullRelease() {
		switch (this.activity.navigationIndex) {
			case 0:
				this.activity.loadNextTab(false);
				break;
			case 2:
				// university tab
				new TaskListLoadTask(this.activity, 1, "university",
						-2).execute();
				break;
			case 3:
				// nearby tab
				new TaskListLoadTask(this.activity, 1, "nearby", -5)
						.execute();
				break;
		}
	}
}
