/*
 * Starts a FriendPageLoadTask and shows the footer when scrolling stops with the last friend row
 * visible and activity.dirty false.
 */
package com.zalridex.mobile.activity;

import android.view.View;
import android.widget.AbsListView;

// Loads the next page of friends when the list is scrolled to the end
final class ScrollLoadListener implements AbsListView.OnScrollListener {

	ScrollLoadListener(SettingInputActivity activity) {
		super();
		this.activity = activity;
	}

	final SettingInputActivity activity;

	@Override
	public void onScroll(AbsListView listView, int firstVisibleItem,
			int visibleItemCount, int totalRecordsCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView listView, int scrollState) {
		switch (scrollState) {
		// 0 is SCROLL_STATE_IDLE, so loading waits until the list stops moving.
		case 0:
			if (listView.getLastVisiblePosition() == listView.getCount() - 1 && !activity.dirty) {
				activity.footerView.setVisibility(View.VISIBLE);
				// The task receives this listener and an empty String array.
				new FriendPageLoadTask(this).execute(new String[0]);
			}
			break;
		}
	}
}
