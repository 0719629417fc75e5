/*
 * WebChromeClient that treats a page load reaching 100 percent progress as the end of a refresh
 * and notifies the owner.
 */
package com.zalridex.mobile.view;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebViewProgressClient extends WebChromeClient {
    final PullToRefreshWebView owner;

    WebViewProgressClient(final PullToRefreshWebView owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(final WebView view, final int newProgress) {
        if (newProgress == 100) {
            owner.onRefreshComplete();
        }
    }
}
