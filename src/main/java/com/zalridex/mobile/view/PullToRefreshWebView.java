package com.zalridex.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

/**
 * A pull-to-refresh WebView: a pull reloads the page (WebViewReloadListener), and the refresh ends
 * when the page has loaded (WebViewProgressClient).
 */
public class PullToRefreshWebView extends PullToRefreshBase {

	public PullToRefreshWebView(Context context) {
		super(context);
		setOnRefreshListener(new WebViewReloadListener(this));
	}

	public PullToRefreshWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnRefreshListener(new WebViewReloadListener(this));
	}

	@Override
	protected View createRefreshableView(Context context, AttributeSet attrs) {
		WebView webView = new WebView(context, attrs);
		webView.setId(View.NO_ID);
		webView.setWebChromeClient(new WebViewProgressClient(this));
		return webView;
	}

	@Override
	protected boolean isReadyForPull() {
		return refreshableView.getScrollY() == 0;
	}
}
