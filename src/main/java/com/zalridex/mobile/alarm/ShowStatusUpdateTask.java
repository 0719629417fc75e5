/*
 * Sends a status for the show screen's current audio to the server through likeRecord on a
 * background thread. Unlike the play screen's version, it updates no local row, and with no
 * onPostExecute the returned JSON is dropped.
 */
package com.zalridex.mobile.alarm;

import android.os.AsyncTask;
import android.util.Log;

import com.zalridex.mobile.api.ApiClient;

import org.json.JSONObject;

final class ShowStatusUpdateTask extends AsyncTask<Object, Void, Object> {
	final AlarmShowActivity activity;
	private final int status;
	
    ShowStatusUpdateTask(AlarmShowActivity param, int status) {
    	activity=param;
        this.status = status;
    }

    private JSONObject updatePlayRecord() {
        ApiClient apiClient = new ApiClient(activity.getApplicationContext());
        JSONObject json = null;
        try {
            json = apiClient.likeRecord(String.valueOf(activity.currentAudio.getRecord_id()), String.valueOf(status));
        } 
        catch (Exception ex) {
            // Any failure, including a NullPointerException from a null currentAudio, is logged
            // here and null is returned.
            Log.e("ShowStatusUpdateTask", "Failed to report play status", ex);
        }
        return json;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return updatePlayRecord();
    }
}
