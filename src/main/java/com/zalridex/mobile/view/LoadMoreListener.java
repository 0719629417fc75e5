package com.zalridex.mobile.view;

/**
 * Callback for LoadMoreScrollListener when the list reaches its end.
 */
public interface LoadMoreListener {
    /**
     * called when the list came to rest scrolled to its last item.
     */
    void onLoadMore();
}
