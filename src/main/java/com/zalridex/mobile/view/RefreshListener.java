package com.zalridex.mobile.view;

/**
 * Callback for starting the refresh of pull-to-refresh content.
 */
public interface RefreshListener {
    /**
     * called when a refresh is requested.
     */
    void onRefresh();
}
