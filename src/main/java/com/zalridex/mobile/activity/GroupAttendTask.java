package com.zalridex.mobile.activity;

import android.os.AsyncTask;

import com.zalridex.mobile.api.ApiClient;

import org.json.JSONObject;

/**
 * GroupActivity's twin of GroupActionTask: action 0 joins the group and any other value quits it.
 */
final class GroupAttendTask extends AsyncTask {
	final GroupActivity activity;
	private final int action;

	GroupAttendTask(GroupActivity activity, int action) {
		super();
		this.activity = activity;
		this.action = action;
	}

	private JSONObject requestGroupAction() {
		ApiClient apiClient1 = new ApiClient(activity.getApplicationContext());

		JSONObject resultJson = null;

		// Any request failure yields null, and onPostExecute then does nothing.
		try {
			resultJson = apiClient1.fetchJsonH(action == 0 ? "attend_group"
					: "quit_group", activity.groupId + "");
		} catch (Exception e) {
		}

		return resultJson;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return requestGroupAction();
	}

	@Override
	protected final void onPostExecute(Object json) {
		JSONObject jResult = (JSONObject) json;

		if (jResult != null)
			try {
				jResult.getString("status").equals("success");
			} catch (Exception e) {
			}
	}
}
