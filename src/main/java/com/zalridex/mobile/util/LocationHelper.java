/*
 * Keeps one lazily created Baidu location client per process and starts it. The client is built
 * with a BaiduLocationListener that reads this object's context and callback fields.
 */
package com.zalridex.mobile.util;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public final class LocationHelper {

	private static LocationHelper instance = null;

	private LocationClient client;

	Context context;

	LocationCallback callback;

	private LocationHelper() {

	}

	public static LocationHelper getInstance() {
		if (instance == null) {
			instance = new LocationHelper();
		}
		return instance;
	}

	public final void startLocation(Context context,
			LocationCallback callback) {
		// The callback is replaced on every call, but context and client are set only on the first
		// call, so later contexts are ignored.
		this.callback = callback;
		if (client == null) {
			this.context = context;
			client = new LocationClient(context);
			client.registerLocationListener(new BaiduLocationListener(this));
			LocationClientOption option = new LocationClientOption();
			option.setAddrType("all");
			option.setCoorType("bd09ll");
			option.setScanSpan(10000);
			client.setLocOption(option);
		}
		if (!client.isStarted()) {
			client.start();
		}
		client.requestLocation();
	}

	/**
	 * Calling this before any startLocation throws NullPointerException, because client is still
	 * null.
	 */
	public final void stopLocation() {
		if (client.isStarted()) {
			client.stop();
		}
	}
}
