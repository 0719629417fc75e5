/*
 * Loads the user's alarm history from the server on a background thread and fills the audio list
 * screen's history list on the UI thread. On success the entries are appended and the adapter is
 * refreshed. On failure or an empty result, the list is cleared and replaced by one placeholder
 * entry whose record has poster id -1.
 */
package com.zalridex.mobile.alarm;

import android.os.AsyncTask;

import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.AlarmAudioEntity;
import com.zalridex.mobile.api.entity.AlarmHistoryEntity;

import java.util.ArrayList;

final class HistoryLoadTask extends AsyncTask<Object, Void, Object> {
	final AudioListActivity activity;
	
	HistoryLoadTask(AudioListActivity param){
		activity=param;
	}
	
    private ArrayList<AlarmHistoryEntity> loadHistories() {
        ApiClient apiClient = new ApiClient(activity.getApplicationContext());
        ArrayList<AlarmHistoryEntity> histories = null;
        try {
        	histories = apiClient.fetchUserHistory().getHistories();
        } catch (Exception ex) {
        }
        return histories;
    }
    
    @Override
    protected Object doInBackground(Object... params) {
        return loadHistories();
    }

    @Override
    protected void onPostExecute(Object result) {
        ArrayList<AlarmHistoryEntity> histories = (ArrayList<AlarmHistoryEntity>) result;
        // This is called for every result, so the list leaves its loading state even when nothing
        // was fetched.
        activity.historyList.onLoadComplete();
        if (histories != null && histories.size() > 0) {
        	// Results are appended and earlier entries are not removed, so repeated loads add up.
        	activity.histories.addAll(histories);
        	activity.historyAdapter.notifyDataSetChanged();
        }
        else {
        	// 没有数据时放入一条占位记录
        	AlarmHistoryEntity history = new AlarmHistoryEntity();
        	AlarmAudioEntity record = new AlarmAudioEntity();
        	record.setPoster_id(-1);
        	history.setRecord(record);
        	activity.histories.clear();
        	activity.histories.add(history);
        	activity.historyAdapter.notifyDataSetChanged();
        }
    }
}
