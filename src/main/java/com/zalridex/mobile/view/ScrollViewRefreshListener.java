/*
 * Refresh handler that reports the owning scroll view's refresh complete as soon as a refresh is
 * requested.
 */
package com.zalridex.mobile.view;

final class ScrollViewRefreshListener implements RefreshListener {
    final PullToRefreshScrollView owner;

    ScrollViewRefreshListener(final PullToRefreshScrollView owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        owner.onRefreshComplete();
    }
}
