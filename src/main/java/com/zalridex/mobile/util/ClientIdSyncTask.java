/*
 * Background task that sends the client id to the server as a user field in a single attempt; any
 * exception is swallowed and the task's result is always null.
 */
package com.zalridex.mobile.util;

import android.content.Context;
import android.os.AsyncTask;

import com.zalridex.mobile.api.ApiClient;

final class ClientIdSyncTask extends AsyncTask<Object, Integer, Object> {
	
	private final Context context;
	private final String clientId;
	
	ClientIdSyncTask(Context context, String clientId) {
		this.context = context;
		this.clientId = clientId;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		return uploadClientIdRetry();
	}
	
	private String uploadClientIdRetry() {
		ApiClient client = new ApiClient(context);
		try {
			// Only the field name and value are filled; the three trailing arguments stay null.
			client.setUserField("getui_clientid", clientId, null, null, null);
		} catch (Exception e) {
		}
		return null;
	}
	
}
