/*
 * Sends a join or quit request for one group on a worker thread. Both package constructors take
 * the group id from the calling screen and pass it to the private one.
 */
package com.zalridex.mobile.activity;

import android.app.Activity;
import android.os.AsyncTask;

import com.zalridex.mobile.api.ApiClient;

import org.json.JSONObject;

/**
 * Action 0 joins the group and any other value quits it (from TaskListActivity's or GroupActivity's menu).
 */
final class GroupActionTask extends AsyncTask {
	/**
	 * Held as Activity because the task serves two screen types; only its application context is
	 * used.
	 */
	final Activity activity;
	private final int groupId;
	private final int action;

	GroupActionTask(TaskListActivity activity, int action) {
		this(activity, activity.groupId, action);
	}

	GroupActionTask(GroupActivity activity, int action) {
		this(activity, activity.groupId, action);
	}

	private GroupActionTask(Activity activity, int groupId, int action) {
		super();
		this.activity = activity;
		this.groupId = groupId;
		this.action = action;
	}

	/**
	 * Any exception from the request is swallowed and yields null.
	 */
	private JSONObject requestGroupAction() {
		ApiClient apiClient1 = new ApiClient(activity.getApplicationContext());

		JSONObject resultJson = null;

		try {
			resultJson = apiClient1.groupAction(action == 0 ? "attend_group"
					: "quit_group", groupId + "");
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

		// Null results and JSON errors are skipped without any message.
		if (jResult != null)
			try {
				jResult.getString("status").equals("success");
			} catch (Exception e) {
			}
	}
}
