package com.zalridex.mobile.activity;

import android.os.AsyncTask;

import com.zalridex.mobile.api.ApiClient;

/**
 * Calls moodAction once. The response and any exception are discarded, and the result is always
 * null.
 */
final class MoodActionTask extends AsyncTask<Object, Object, Object> {
	final TaskActivity activity;
	private final String type;
	private final String tid;
	private final String extra;

	MoodActionTask(TaskActivity taskActivity, String tidValue, String typeValue, String extraValue) {
		this.activity = taskActivity;
		this.tid = tidValue;
		this.type = typeValue;
		this.extra = null;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return sendRequest();
	}

	private String sendRequest() {
		ApiClient api = new ApiClient(activity.getApplicationContext());
		try {
			api.moodAction(tid, type, extra);
		} catch (Exception e) {
		}
		return null;
	}
}
