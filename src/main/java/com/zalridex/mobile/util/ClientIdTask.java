/*
 * Background task that uploads the client id once as a user field; errors are swallowed and the
 * result is always null.
 */
package com.zalridex.mobile.util;

import android.content.Context;
import android.os.AsyncTask;

import com.zalridex.mobile.api.ApiClient;

final class ClientIdTask extends AsyncTask<Object, Integer, Object> {
	
	private final Context context;
	private final String clientId;
	
	ClientIdTask(Context context, String clientId) {
		this.context = context;
		this.clientId = clientId;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		return uploadClientId();
	}
	
	private String uploadClientId() {
		ApiClient client = new ApiClient(context);
		try {
			// The field name and value are the only arguments set; the other three are passed as
			// null.
			client.setUserField("getui_clientid", clientId, null, null, null);
		} catch (Exception e) {
		}
		return null;
	}
	
}
