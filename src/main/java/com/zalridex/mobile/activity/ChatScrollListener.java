package com.zalridex.mobile.activity;

import android.view.View;
import android.widget.AbsListView;

/**
 * Loads earlier messages when the chat list comes to rest at its top. The list's header shows
 * while they load, and no second load starts meanwhile.
 */
final class ChatScrollListener implements AbsListView.OnScrollListener {
	final ChatActivity activity;

	ChatScrollListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && view.getFirstVisiblePosition() == 0
				&& activity.listHeaderView.getVisibility() != View.VISIBLE) {
			activity.listHeaderView.setVisibility(View.VISIBLE);
			new ChatUserLoadTask(activity).execute();
		}
	}
}
