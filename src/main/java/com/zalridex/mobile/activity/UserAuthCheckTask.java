package com.zalridex.mobile.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Process;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.UserBean;
import com.zalridex.mobile.util.CommonUtil;

/**
 * Checks the current user with the server. On authentication failure it clears local data and
 * login state, opens login, and ends the process.
 */
final class UserAuthCheckTask extends AsyncTask<Object, Object, Object> {
	final TaskActivity activity;

	UserAuthCheckTask(TaskActivity taskActivity) {
		this.activity = taskActivity;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchUser();
	}

	@Override
	protected final void onPostExecute(Object obj) {
		UserBean result = (UserBean) obj;
		// A null result means the request threw. Nothing is done.
		if (result == null) {
			return;
		}
		try {
			// The catch also absorbs a null status or error.
			if (result.getStatus().equals("error") && result.getError().equals("Authentication failed.")) {
				Toast.makeText(activity, activity.getString(R.string.auth_failed), Toast.LENGTH_SHORT).show();
				activity.keepProcessAlive();
				activity.startActivity(new Intent(activity, LoginActivity.class));
				CommonUtil.clearLoginState(activity.getApplicationContext());
				// Clearing state and starting LoginActivity happen before the process is killed.
				Process.killProcess(Process.myPid());
				activity.overridePendingTransition(R.anim.expand_up, R.anim.expand_down);
			}
		} catch (Exception e) {
		}
	}

	private UserBean fetchUser() {
		UserBean result = null;
		try {
			ApiClient apiClient = new ApiClient(activity.getApplicationContext());
			result = apiClient.fetchCurrentUser();
		} catch (Exception e) {
		}
		return result;
	}
}
