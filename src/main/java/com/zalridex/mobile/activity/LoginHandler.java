/*
 * Runs on the login activity's thread and turns the codes posted by the login runnables and the
 * account picker into UI. The codes are 0 for no network, 1 for success, 2 for a server message in
 * loginSource, 3 for an exception and 4 for several matching accounts. Each path hides progress
 * and re-enables the login button. For mobile login, code 1 first checks the chosen user locally
 * with a two-round hash of password and salt against the user's key. Only a match saves the
 * profile and goes on.
 */
package com.zalridex.mobile.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.ApiHashes;
import com.zalridex.mobile.dao.UserDao;

final class LoginHandler extends Handler {
	final LoginActivity activity;

	LoginHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.progressBar.setVisibility(View.GONE);
			activity.loginButton.setClickable(true);
			Toast.makeText(activity,
					activity.getString(R.string.warn_network_invalid),
					Toast.LENGTH_SHORT).show();
			break;
		case 1:
			if (activity.loginType.equals("mobile_login")) {
				// With no chosen user there is nothing to verify against, so the login is marked
				// failed and stops.
				if (activity.user == null) {
					Toast.makeText(
							activity,
							activity.getResources().getString(
									R.string.login_info_error),
							Toast.LENGTH_SHORT).show();
					activity.preferences.edit()
							.putBoolean("login_success", false)
							.commit();
					activity.progressBar.setVisibility(View.GONE);
					activity.loginButton.setClickable(true);
					return;
				}
				String algorithm = activity.user.getAlgorithm();
				String server_salt = activity.user.getServer_salt();
				// An algorithm other than the two below, or a failure in signWithKey, leaves
				// plainPassword empty, and the second round then hashes only the salt.
				String plainPassword = "";
				String keyBiStr = "";
				// 两轮keyB获取算法
				if (algorithm.equals("pbkdf")) {
					try {
						plainPassword = ApiHashes.signWithKey(
								activity.password, server_salt);
					} catch (Exception e) {
					}
				} else if (algorithm.equals("sha1")) {
					plainPassword = ApiHashes.hashString(server_salt
							+ activity.password);
				}
				// Second round: the salt is hashed together with the first-round result, and this
				// value must equal the user's key for the password to count as correct.
				keyBiStr = ApiHashes.hashString(server_salt + plainPassword);
				// 解析用户信息
				String key = activity.user.getKey();
				String username = activity.user.getEmail();
				if (keyBiStr.equals(key)) {
					// The value saved as keyb is the first-round value, not the compared hash,
					// stored with the salt and algorithm that produced it.
					activity.preferences
							.edit()
							.putInt("id", activity.user.getId())
							.putString("username",
									username)
							.putString("algorithm", algorithm)
							.putString("server_salt",
									server_salt)
							.putString("keyb",
									plainPassword).commit();
					UserDao userDao = new UserDao(
							activity.getApplicationContext());
					userDao.save(activity.user);
				} else {
					activity.loginSource = activity.getResources()
							.getString(R.string.pwd_err);
					Toast.makeText(activity, activity.loginSource,
							Toast.LENGTH_SHORT).show();
					activity.preferences.edit()
							.putBoolean("login_success", false)
							.commit();
					activity.progressBar.setVisibility(View.GONE);
					activity.loginButton.setClickable(true);
					return;
				}
			}
			// Reached by mobile login after a match, and directly by every other login type.
			activity.preferences.edit()
					.putBoolean("login_success", true).commit();
			// first_launch defaults to true, so a device that never stored it shows the guide once
			// and then goes to the task screen on later logins.
			if (activity.preferences.getBoolean("first_launch",
					true)) {
				activity.preferences.edit()
						.putBoolean("first_launch", false)
						.commit();
				Intent intent = new Intent(activity,
						GuideViewActivity.class);
				activity.startActivity(intent);
				activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			} else {
				Intent intent = new Intent();
				intent.setClass(activity, TaskActivity.class);
				Toast.makeText(activity,
						activity.getString(R.string.success_login), Toast.LENGTH_SHORT)
						.show();
				activity.startActivity(intent);
				activity.overridePendingTransition(R.anim.slide_in_right,
						R.anim.slide_out_left);
				}
			activity.progressBar.setVisibility(View.GONE);
			activity.loginButton.setClickable(true);
			activity.finish();
			break;
		case 2:
			activity.progressBar.setVisibility(View.GONE);
			activity.loginButton.setClickable(true);
			Toast.makeText(activity, activity.loginSource,
					Toast.LENGTH_SHORT).show();
			activity.preferences
					.edit()
					.putBoolean("login_success", false)
					.commit();
			break;
		case 3:
			activity.progressBar.setVisibility(View.GONE);
			activity.loginButton.setClickable(true);
			Toast.makeText(activity,
					activity.getString(R.string.network_error),
					Toast.LENGTH_SHORT).show();
			break;
		case 4:
			activity.progressBar.setVisibility(View.GONE);
			activity.loginButton.setClickable(true);
			// Lets the user choose among several accounts; AccountPickListener then posts code 1
			// for the chosen one.
			LoginActivity.showUserDialog(activity);
			break;
		}
	}
}
