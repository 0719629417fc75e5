/*
 * Posts the activity's share text to the renren_share endpoint through ApiClient on a background
 * thread, then reads the status field of the JSON reply on the UI thread.
 */
package com.zalridex.mobile.activity;

import android.os.AsyncTask;

import com.zalridex.mobile.api.ApiClient;

import org.json.JSONObject;

final class GuideRenrenShareTask extends AsyncTask {
	final GuideViewActivity activity;

	GuideRenrenShareTask(GuideViewActivity activity) {
		this.activity = activity;
	}

	private JSONObject shareToRenren(){
		String label = activity.shareText;
		ApiClient api = new ApiClient(activity.getApplicationContext());
		JSONObject jsonbean = null;
		try {
			jsonbean = api.shareContent("renren_share", label);
		} catch (Exception e) {
		}
		return jsonbean;
	}
	
	
	@Override
	protected Object doInBackground(Object... params) {
		return shareToRenren();
	}

	@Override
	protected void onPostExecute(Object data) {
		JSONObject jsonbean = (JSONObject) data;
		String status = "";
		try{
			// If the request threw, jsonbean is null, so this throws too and the catch leaves
			// status empty.
			status = jsonbean.getString("status");
		}catch(Exception e){
		}
		status.equals("success");
	}
}
