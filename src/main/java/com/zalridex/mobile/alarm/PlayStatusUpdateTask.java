/*
 * Reports a status for the play screen's current audio to the server through likeRecord, then
 * updates the local row for that record through audioDao, all on a background thread. No
 * onPostExecute is defined, so the returned JSON goes unused.
 */
package com.zalridex.mobile.alarm;

import android.os.AsyncTask;
import android.util.Log;

import com.zalridex.mobile.api.ApiClient;

import org.json.JSONObject;

final class PlayStatusUpdateTask extends AsyncTask<Object, Void, Object> {
	final AlarmPlayActivity activity;
	private final int status;
	
    PlayStatusUpdateTask(AlarmPlayActivity param, int status) {
    	activity=param;
        this.status = status;
    }

    private JSONObject updatePlayRecord() {
        ApiClient apiClient = new ApiClient(activity.getApplicationContext());
        JSONObject json = null;
        try {
            json = apiClient.likeRecord(String.valueOf(activity.currentAudio.getRecord_id()), String.valueOf(status));
            //更改音频记录的状态
            activity.audioDao.updateAlarm(activity.currentAudio, "record_id" + "='" + activity.currentAudio.getRecord_id() + "'");
        } 
        catch (Exception ex) {
            Log.e("PlayStatusUpdateTask", "Failed to report play status", ex);
        }
        return json;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return updatePlayRecord();
    }
}
