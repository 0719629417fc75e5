package com.zalridex.mobile.activity;

import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.ApiHashes;

import org.json.JSONObject;

/**
 * Sends the new password to the server. On success keyb is derived from it the way the login does
 * (algorithm and server_salt in prefs "account"), so the stored credentials keep matching, and the
 * screen closes; otherwise the handler (what 0) makes the form submittable again.
 */
final class ChangePasswordTask extends AsyncTask<String, Void, JSONObject> {

	final SetPWDActivity activity;
	private final String password;
	private final Handler handler;

	ChangePasswordTask(SetPWDActivity activity, String password, Handler handler) {
		this.activity = activity;
		this.password = password;
		this.handler = handler;
	}

	@Override
	protected JSONObject doInBackground(String... params) {
		try {
			return new ApiClient(activity.getApplicationContext()).changePassword(password);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(JSONObject result) {
		if (result != null && "success".equals(result.optString("status"))) {
			String salt = activity.accountPrefs.getString("server_salt", "");
			String algorithm = activity.accountPrefs.getString("algorithm", "");
			String keyb = "";
			if (algorithm.equals("pbkdf")) {
				try {
					keyb = ApiHashes.signWithKey(password, salt);
				} catch (Exception e) {
				}
			} else if (algorithm.equals("sha1")) {
				keyb = ApiHashes.hashString(salt + password);
			}
			activity.accountPrefs.edit().putString("keyb", keyb).commit();
			Toast.makeText(activity, activity.getString(R.string.settingpwd_success_tip), Toast.LENGTH_SHORT).show();
			activity.finish();
			activity.overridePendingTransition(R.anim.page_left_in, R.anim.page_right_out);
		} else {
			handler.sendEmptyMessage(0);
			Toast.makeText(activity, activity.getString(R.string.settingpwd_failure_tip), Toast.LENGTH_SHORT).show();
		}
	}
}
