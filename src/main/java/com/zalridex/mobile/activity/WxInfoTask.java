package com.zalridex.mobile.activity;

import android.os.AsyncTask;

import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.util.StringUtils;

import org.json.JSONObject;

/**
 * Reads the QR code and name under "wx_info" from the home response and stores them in fields and
 * preferences.
 */
final class WxInfoTask extends AsyncTask<Object, Object, Object> {
	final TaskActivity activity;

	WxInfoTask(TaskActivity taskActivity) {
		this.activity = taskActivity;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchWxInfo();
	}

	@Override
	protected final void onPostExecute(Object obj) {
		JSONObject json = (JSONObject) obj;
		if (json != null) {
			try {
				// A missing key throws JSONException, which is caught, and nothing is stored.
				json = json.getJSONObject("wx_info");
				String wxUrl = json.getString("wx_qrcode");
				String wxName = json.getString("wx_name");
				if (!StringUtils.isEmpty(wxUrl) && !StringUtils.isEmpty(wxName)) {
					activity.weixinUrl = wxUrl;
					activity.weixinName = wxName;
					// commit writes synchronously on the UI thread and keeps preferences in step
					// with the fields.
					activity.accountPrefs.edit().putString("wx_address", wxUrl).putString("wx_name", wxName).commit();
				}
			} catch (Exception e) {
			}
		}
	}

	private JSONObject fetchWxInfo() {
		ApiClient api = new ApiClient(activity.getApplicationContext());
		JSONObject result = null;
		try {
			result = api.fetchWxInfo();
		} catch (Exception e) {
		}
		return result;
	}
}
