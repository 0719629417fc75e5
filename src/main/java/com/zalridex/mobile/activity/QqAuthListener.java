/*
 * Completes a QQ sign-in. It takes the token, openid and expiry from the SDK's JSON result, sends
 * them to the server through thirdPartyLogin and routes on the reply. On success it stores id,
 * username and key, saves the user locally and marks login_success, then opens the guide on first
 * launch or the task screen otherwise. An "error" status with error NONE passes the returned
 * user_id to ThirdInfoActivity; other outcomes restart LoginActivity with a failure toast.
 */
package com.zalridex.mobile.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.UserBean;
import com.zalridex.mobile.api.entity.UserEntity;
import com.zalridex.mobile.dao.UserDao;
import com.zalridex.mobile.util.CommonUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

final class QqAuthListener implements IUiListener {
	final LoginActivity activity;

	QqAuthListener(LoginActivity activity) {
		this.activity = activity;
	}

	/**
	 * A cancelled QQ login leaves the login screen as it is.
	 */
	@Override
	public void onCancel() {
	}

	@Override
	public void onComplete(JSONObject values) {
		try {
			String token = values.getString("access_token");
			String openid = values.getString("openid");
			String expires_in = values.getString("expires_in");
			// The SDK's expires_in string is parsed as a long and converted with formatExpiresIn
			// before it is sent to the server.
			expires_in = CommonUtil.formatExpiresIn(Long.valueOf(
					expires_in).longValue());
			ApiClient api = new ApiClient(activity.getApplicationContext());
			try {
				UserBean bean = api.thirdPartyLogin("qq_login",
						openid, expires_in, token, null);
				String status = bean.getStatus();
				if (status.equals("success")) {
					UserEntity user = bean.getUser();
					String username = user.getEmail();
					String keyb = user.getKey();
					SharedPreferences preferences = activity.preferences;
					// Unlike mobile login, keyb here is the server's key as returned, and no salt
					// or algorithm is stored.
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
					// Only the error value NONE goes on to ThirdInfoActivity, with the server's
					// user_id; every other error falls back to the login screen.
					if (error.equals("NONE")) {
						int user_id = bean.getUser_id();
						Intent intent = new Intent(activity, ThirdInfoActivity.class);
						intent.putExtra("user_id", user_id);
						activity.startActivity(intent);
						activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
						activity.finish();
					} else {
						// Starting LoginActivity and finishing this instance gives a fresh login
						// screen instead of reusing the current one.
						Intent intent = new Intent(activity, LoginActivity.class);
						activity.startActivity(intent);
						activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
						Toast.makeText(activity,
								activity.getString(R.string.login_failed), Toast.LENGTH_SHORT).show();
						activity.finish();
					}
				} else {
					Intent intent = new Intent(activity, LoginActivity.class);
					activity.startActivity(intent);
					activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
					Toast.makeText(activity,
							activity.getString(R.string.login_failed), Toast.LENGTH_SHORT).show();
					activity.finish();
				}
			} catch (Exception e) {
				// A failure in the server call or in reading its reply only shows a toast and
				// leaves this activity open.
				Toast.makeText(activity,
						activity.getString(R.string.login_failed), Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
		}
	}

	@Override
	public void onError(UiError e) {
	}

}
