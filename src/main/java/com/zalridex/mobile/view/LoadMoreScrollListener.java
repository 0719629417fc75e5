/*
 * Scroll listener that calls onLoadMore when a list stops scrolling with its last item visible. It
 * remembers the last position that triggered a load, so resting at the end again does not fire
 * twice until the list grows or the user scrolls away.
 */
package com.zalridex.mobile.view;

import android.view.View;
import android.widget.AbsListView;

public final class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    /**
     * lastVisiblePosition holds the position of the last trigger; it is reset to 0 whenever the
     * list comes to rest short of its end.
     */
    private int lastVisiblePosition = 0, lastTopOffset = 0;
    private LoadMoreListener listener;

    public LoadMoreScrollListener(final LoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(final AbsListView view, final int scrollState) {
        // A scrollState of 0 is AbsListView's idle state, so the check only runs once the list has
        // come to rest.
        if (scrollState == 0) {
            if (view.getLastVisiblePosition() == view.getCount() - 1) {
                final View lastItemView = view.getChildAt(view.getChildCount() - 1);
                final int[] location = new int[2];
                lastItemView.getLocationOnScreen(location);
                final int topOffset = location[1];
                // The last visible position must differ from the previous trigger.
                if (view.getLastVisiblePosition() != lastVisiblePosition) {
                    // Example: with 20 items, resting on position 19 fires the callback and stores
                    // 19. Resting there again does nothing. After 10 more items load, resting on
                    // 29 fires again.
                    lastVisiblePosition = view.getLastVisiblePosition();
                    lastTopOffset = topOffset;
                    listener.onLoadMore();
                    return;
                }
            } else {
                // Resetting here lets the same end position trigger again after the user scrolls
                // back up and returns.
                lastVisiblePosition = 0;
                lastTopOffset = 0;
            }
        }
    }
}
