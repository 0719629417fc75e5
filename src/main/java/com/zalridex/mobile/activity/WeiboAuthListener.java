/*
 * Completes a Weibo sign-in. It reads token, expiry and uid from the dialog bundle and installs an
 * AccessToken on the shared Weibo instance. If the network is up, it then sends these to the
 * server through thirdPartyLogin. The reply is handled as in the QQ flow, except that the guide
 * and ThirdInfoActivity intents carry share=1. Cancel, dialog errors and SDK exceptions only show
 * a long toast.
 */
package com.zalridex.mobile.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.UserBean;
import com.zalridex.mobile.api.entity.UserEntity;
import com.zalridex.mobile.dao.UserDao;
import com.zalridex.mobile.util.CommonUtil;
import com.weibo.net.AccessToken;
import com.weibo.net.DialogError;
import com.weibo.net.Weibo;
import com.weibo.net.WeiboDialogListener;
import com.weibo.net.WeiboException;

final class WeiboAuthListener implements WeiboDialogListener {
	final LoginActivity activity;
	

	WeiboAuthListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		Toast.makeText(activity.getApplicationContext(), "Auth cancel",
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void onComplete(Bundle values) {
		String token = values.getString("access_token");
		String expires_in = values.getString("expires_in");
		String uid = values.getString("uid");
		AccessToken accessToken = new AccessToken(token,
				"YOUR_WEIBO_APP_SECRET");
		accessToken.setExpiresIn(expires_in);
		// The shared instance gets the token before the network check, so it holds the token even
		// when the server login below is skipped.
		Weibo.getInstance().setAccessToken(accessToken);
		// Without network the token stays set, no server login runs and the activity stays open.
		if (!CommonUtil.isNetworkAvailable(activity)) {
			Toast.makeText(activity,
					activity.getString(R.string.warn_network_invalid),
					Toast.LENGTH_SHORT).show();
		} else {
			ApiClient api = new ApiClient(
					activity.getApplicationContext());
			try {
				// The same expires_in string that went to setExpiresIn unchanged is parsed as a
				// long here and formatted for the server.
				UserBean bean = api.thirdPartyLogin("sina_login",
						uid, CommonUtil.formatExpiresIn(Long
								.valueOf(expires_in).longValue()), token, null);
				String status = bean.getStatus();
				if (status.equals("success")) {
					UserEntity user = bean.getUser();
					String username = user.getEmail();
					String keyb = user.getKey();
					SharedPreferences preferences = activity.preferences;
					// keyb is stored as the server-returned key; no salt or algorithm is written
					// on this path.
					preferences.edit().putInt("id", user.getId())
							.putString("username", username)
							.putString("keyb", keyb).commit();
					UserDao userDao = new UserDao(
							activity.getApplicationContext());
					userDao.save(user);
					activity.preferences
							.edit()
							.putBoolean("login_success", true)
							.commit();
					if (activity.preferences.getBoolean(
							"first_launch", true)) {
						activity.preferences
								.edit()
								.putBoolean("first_launch", false)
								.commit();
						Intent intentGuide = new Intent(activity,
								GuideViewActivity.class);
						// share=1 marks the following screen as reached through a Weibo login,
						// which the QQ path does not do.
						intentGuide.putExtra("share", 1);
						activity.startActivity(intentGuide);
						activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
					} else {
						Intent intent = new Intent(activity, TaskActivity.class);
						activity.startActivity(intent);
						activity.overridePendingTransition(R.anim.slide_in_right,
								R.anim.slide_out_left);
					}
					activity.finish();
				} else if (status.equals("error")) {
					String error = bean.getError();
					// Only NONE forwards the server's user_id to ThirdInfoActivity; any other
					// error returns to a fresh login screen.
					if (error.equals("NONE")) {
						int user_id = bean.getUser_id();
						Intent intent = new Intent(activity, ThirdInfoActivity.class);
						intent.putExtra("user_id", user_id);
						intent.putExtra("share", 1);
						activity.startActivity(intent);
						activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
						activity.finish();
					} else {
						Intent intent = new Intent(activity, LoginActivity.class);
						activity.startActivity(intent);
						activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
						Toast.makeText(activity,
								activity.getString(R.string.login_failed),
								Toast.LENGTH_SHORT).show();
						activity.finish();
					}
				} else {
					Intent intent = new Intent(activity, LoginActivity.class);
					activity.startActivity(intent);
					activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
					Toast.makeText(activity,
							activity.getString(R.string.login_failed),
							Toast.LENGTH_SHORT).show();
					activity.finish();
				}
			} catch (Exception e) {
				// Any exception from the server call or from parsing lands here: a toast is shown
				// and the activity stays open.
				Toast.makeText(activity,
						activity.getString(R.string.login_failed), Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onError(DialogError e) {
		// The DialogError message is shown to the user as it is.
		Toast.makeText(activity.getApplicationContext(),
				"Auth error : " + e.getMessage(), Toast.LENGTH_LONG)
				.show();
	}

	@Override
	public void onWeiboException(WeiboException e) {
		Toast.makeText(activity.getApplicationContext(),
				"Auth exception : " + e.getMessage(), Toast.LENGTH_LONG)
				.show();
	}
}
