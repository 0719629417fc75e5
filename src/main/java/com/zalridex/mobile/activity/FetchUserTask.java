/*
 * Loads the current user in the background through ApiClient. Back on the UI thread, it stores
 * that user in the guide activity only when the response status is "success".
 */
package com.zalridex.mobile.activity;

import android.os.AsyncTask;

import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.UserBean;

final class FetchUserTask extends AsyncTask {
	final GuideViewActivity activity;

	FetchUserTask(GuideViewActivity activity) {
		this.activity = activity;
	}

	private UserBean fetchUser() {
		UserBean userBean = null;
		try {
			ApiClient api = new ApiClient(activity.getApplicationContext());
			userBean = api.fetchCurrentUser();
		} catch (Exception e) {
		}
		// Stays null when the call throws, and onPostExecute then leaves the activity's user
		// unchanged.
		return userBean;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return fetchUser();
	}

	@Override
	protected void onPostExecute(Object data) {
		UserBean bean = (UserBean) data;
		if (bean != null) {
			try {
				if (bean.getStatus().equals("success")) {
					activity.user = bean.getUser();
				}
			} catch (Exception e) {
			}
		}
	}
}
