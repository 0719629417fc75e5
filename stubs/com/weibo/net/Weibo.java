// Stand-in for the old Sina Weibo SDK's Weibo class (com.weibo.net), which no registry serves.
// SERVER points at the Weibo part of the app's server stand-in, which keeps posted statuses.
// Sign-in shows no Weibo screen: authorize() hands the listener a test account, posted to the
// main thread as the answer of a sign-in screen would be. The account comes from system
// properties (stub.weibo.access_token, stub.weibo.uid, stub.weibo.expires_in in seconds), so
// tests can choose an account the server stand-in knows or not.
package com.weibo.net;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Weibo {

	public static final String SERVER = "http://www.api-server.example/weibo/";

	private static Weibo instance;

	private String appKey;

	private String appSecret;

	private String redirectUrl;

	private AccessToken accessToken;

	private Weibo() {
	}

	public static synchronized Weibo getInstance() {
		if (instance == null) {
			instance = new Weibo();
		}
		return instance;
	}

	public void setupConsumerConfig(String appKey, String appSecret) {
		this.appKey = appKey;
		this.appSecret = appSecret;
	}

	public void setRedirectUrl(String redirectUrl) {
		this.redirectUrl = redirectUrl;
	}

	public void setAccessToken(AccessToken accessToken) {
		this.accessToken = accessToken;
	}

	public void authorize(Activity activity, final WeiboDialogListener listener) {
		final String token = System.getProperty("stub.weibo.access_token", "weibo-test-token");
		final String uid = System.getProperty("stub.weibo.uid", "1000000001");
		final String expiresIn = System.getProperty("stub.weibo.expires_in", "7776000");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Bundle values = new Bundle();
				values.putString("access_token", token);
				values.putString("uid", uid);
				values.putString("expires_in", expiresIn);
				listener.onComplete(values);
			}
		});
	}
}
