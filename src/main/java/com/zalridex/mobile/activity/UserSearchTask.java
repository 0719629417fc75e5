package com.zalridex.mobile.activity;

import android.os.AsyncTask;
import android.os.Message;

import com.zalridex.mobile.api.ApiClient;

/**
 * Searches the users for the activity's keyword and university, and hands the list to its
 * handler (what 0), or what 1 when the server gives no answer.
 */
final class UserSearchTask extends AsyncTask<String, Integer, Object> {

	final SearchResultUsersActivity activity;

	UserSearchTask(SearchResultUsersActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(String... params) {
		Message message = activity.handler.obtainMessage(0);
		try {
			message.obj = new ApiClient(activity.getApplicationContext()).searchUsers(activity.keyword,
					activity.university);
		} catch (Exception e) {
			message.what = 1;
		}
		activity.handler.sendMessage(message);
		return null;
	}
}
