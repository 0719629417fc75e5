/*
 * Fetches a record from the server on a background thread and, on the UI thread, makes it the play
 * screen's current audio. The record is marked type 1, saved through the activity's audioDao and
 * bound with the mode given to the constructor.
 */
package com.zalridex.mobile.alarm;

import android.os.AsyncTask;
import android.util.Log;

import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.AlarmAudioEntity;

final class AlarmRecordLoadTask extends AsyncTask<Object, Void, Object> {
	final AlarmPlayActivity activity;
	private int mode=0;
	
	public AlarmRecordLoadTask(AlarmPlayActivity alarmActivity,int mode) {
		activity = alarmActivity;
		this.mode = mode;
	}

	private AlarmAudioEntity loadRecord() {
        ApiClient apiClient = new ApiClient(activity.getApplicationContext());
        AlarmAudioEntity record = null;
        try {
        	record = apiClient.fetchRecord().getRecord();
        } catch (Exception ex) {
            Log.e("AlarmRecordLoadTask", "Failed to load default alarm audio", ex);
        }
        return record;
    }

    @Override
    protected Object doInBackground(Object... params) {
    	return loadRecord();
    }

    @Override
    protected void onPostExecute(Object result) {
    	AlarmAudioEntity record = (AlarmAudioEntity) result;
        if (record != null) {
        	activity.currentAudio=record;
        	// The type is set before the save so that the stored row carries type 1.
        	record.setType(1);
        	activity.audioDao.saveAlarm(record);
        	activity.bindAudio(record,mode);
        }
    }
}
