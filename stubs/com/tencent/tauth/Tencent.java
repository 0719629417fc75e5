// Stand-in for the Tencent (QQ) open SDK's Tencent class, which no registry serves.
// Sign-in shows no QQ screen: login() hands the listener a test account, posted to the main
// thread as the answer of a sign-in screen would be. The account comes from system properties
// (stub.qq.access_token, stub.qq.openid, stub.qq.expires_in in seconds), so tests can choose
// an account the server stand-in knows or not.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

	private final String appId;

	private final Context context;

	private String accessToken;

	private long expiresAt;

	private Tencent(String appId, Context context) {
		this.appId = appId;
		this.context = context;
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId, context);
	}

	/**
	 * Whether a sign-in made through this instance still holds an unexpired token.
	 */
	public boolean isSessionValid() {
		return accessToken != null && System.currentTimeMillis() < expiresAt;
	}

	public void login(Activity activity, String scope, final IUiListener listener) {
		final String token = System.getProperty("stub.qq.access_token", "qq-test-token");
		final String openid = System.getProperty("stub.qq.openid", "qq-test-openid");
		final String expiresIn = System.getProperty("stub.qq.expires_in", "7776000");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				JSONObject values = new JSONObject();
				try {
					values.put("access_token", token);
					values.put("openid", openid);
					values.put("expires_in", expiresIn);
				} catch (JSONException e) {
					throw new IllegalStateException(e);
				}
				accessToken = token;
				expiresAt = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L;
				listener.onComplete(values);
			}
		});
	}

	/**
	 * No sign-in screen is started, so there is no result to take.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
