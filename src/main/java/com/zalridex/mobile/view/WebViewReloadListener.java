/*
 * Refresh handler that reloads the owner's refreshable view, which it casts to WebView, when a
 * refresh is requested.
 */
package com.zalridex.mobile.view;

import android.webkit.WebView;

final class WebViewReloadListener implements RefreshListener {
    final PullToRefreshWebView owner;

    WebViewReloadListener(final PullToRefreshWebView owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        ((WebView) owner.refreshableView).reload();
    }
}
