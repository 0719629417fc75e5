package com.zalridex.mobile.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.weibo.net.AccessToken;
import com.weibo.net.DialogError;
import com.weibo.net.Weibo;
import com.weibo.net.WeiboDialogListener;
import com.weibo.net.WeiboException;
import com.zalridex.mobile.R;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.util.CommonUtil;

import java.util.ArrayList;

/**
 * Sina sign-in from the own user page: stores the binding in currentUser (as WXAuthListener does),
 * sends it to the server (bind/) and turns the icon on.
 */
final class UserSinaAuthListener implements WeiboDialogListener {

	final UserIndexActivity activity;

	UserSinaAuthListener(UserIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onComplete(Bundle bundle) {
		final String accessToken = bundle.getString("access_token");
		final String expiresIn = bundle.getString("expires_in");
		final String uid = bundle.getString("uid");
		AccessToken token = new AccessToken(accessToken, "");
		token.setExpiresIn(expiresIn);
		Weibo.getInstance().setAccessToken(token);
		final ArrayList<String> bind = new ArrayList<String>();
		bind.add("http://weibo.com/" + uid);
		bind.add(accessToken);
		bind.add("");
		bind.add("");
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					if (!"success".equals(new ApiClient(activity.getApplicationContext()).bindAccount("sina", "bind", uid,
							expiresIn, accessToken, null).optString("status"))) {
						throw new Exception();
					}
				} catch (final Exception e) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(activity, activity.getString(R.string.uindex_bind_error), Toast.LENGTH_SHORT).show();
						}
					});
					return;
				}
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						activity.currentUser.setSina_bind(bind);
						CommonUtil.saveUser(activity.getApplicationContext(), activity.currentUser);
						activity.sinaBound = true;
						activity.sinaBindIcon.setImageResource(R.drawable.user_new_sina_on);
					}
				});
			}
		}).start();
	}

	@Override
	public final void onCancel() {
	}

	@Override
	public final void onError(DialogError error) {
		Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onWeiboException(WeiboException e) {
		Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
	}
}
