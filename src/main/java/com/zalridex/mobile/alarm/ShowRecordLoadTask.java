/*
 * Fetches a record from the server on a background thread and makes it the show screen's current
 * audio on the UI thread. The record is marked type 1, stored through alarmDao and bound with mode
 * 1.
 */
package com.zalridex.mobile.alarm;

import android.os.AsyncTask;
import android.util.Log;

import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.AlarmAudioEntity;

final class ShowRecordLoadTask extends AsyncTask<Object, Void, Object> {
    final AlarmShowActivity activity;
    private int mode=0;
    
    public ShowRecordLoadTask(AlarmShowActivity alarmShowActivity) {
        activity = alarmShowActivity;
        // The mode is fixed at 1 for every instance, replacing the field's initial 0.
        mode = 1;
    }

    private AlarmAudioEntity loadRecord() {
        ApiClient apiClient = new ApiClient(activity.getApplicationContext());
        AlarmAudioEntity record = null;
        try {
            record = apiClient.fetchRecord().getRecord();
        } catch (Exception ex) {
            // A failure is logged and leaves the record null, so nothing is saved or bound.
            Log.e("ShowRecordLoadTask", "Failed to load default alarm audio", ex);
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
            record.setType(1);
            activity.alarmDao.saveAlarm(record);
            activity.bindAudio(record,mode);
        }
    }
}
