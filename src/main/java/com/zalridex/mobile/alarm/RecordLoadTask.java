/*
 * Loads the user's own records from the server on a background thread and adds them to the audio
 * list screen's list on the UI thread. Failure or an empty result adds one placeholder entry with
 * poster id -2 instead.
 */
package com.zalridex.mobile.alarm;

import android.os.AsyncTask;

import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.AlarmAudioEntity;

import java.util.ArrayList;

final class RecordLoadTask extends AsyncTask<Object, Void, Object> {
	final AudioListActivity activity;
	
	RecordLoadTask(AudioListActivity param){
		activity=param;
	}
	
    private ArrayList<AlarmAudioEntity> loadRecords() {
        ApiClient apiClient = new ApiClient(activity.getApplicationContext());
        ArrayList<AlarmAudioEntity> records = null;
        try {
        	records = apiClient.fetchUserRecords().getRecords();
        } catch (Exception ex) {
        }
        return records;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadRecords();
    }

    @Override
    protected void onPostExecute(Object result) {
        ArrayList<AlarmAudioEntity> records = (ArrayList<AlarmAudioEntity>) result;
        // The list leaves its loading state before the result is checked, whatever the outcome.
        activity.audioList.onLoadComplete();
        if (records != null && records.size() > 0) {
        	activity.audios.addAll(records);
        	activity.audioAdapter.notifyDataSetChanged();
        }
        else {
        	// 没有数据时放入一条占位记录
        	AlarmAudioEntity audio = new AlarmAudioEntity();
        	// Unlike in the history task, the list is not cleared first, so the placeholder is
        	// appended after any entries already present.
        	audio.setPoster_id(-2);
        	activity.audios.add(audio);
        	activity.audioAdapter.notifyDataSetChanged();
        }
    }
}
