/*
 * Uploads a recorded file to the server on a background thread under the field name data, then
 * restores the record screen's controls and reports the outcome in a toast. Success needs a JSON
 * result whose status string equals success. A null result, a missing status or any other value
 * shows the failure toast and enables the upload button again.
 */
package com.zalridex.mobile.alarm;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.ApiClient;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

final class UploadRecordTask extends AsyncTask<Object, Void, Object> {
    final AlarmRecordActivity activity;
    private final File file;
    
    UploadRecordTask(AlarmRecordActivity param,File param2){
        activity=param;
        this.file=param2;
    }
    
    @Override
    protected Object doInBackground(Object... params) {
        ApiClient client =new ApiClient(activity.getApplicationContext());
        // onPostExecute casts this return value to JSONObject, so uploadRecord is expected to
        // return a JSONObject or null.
        return client.uploadRecord(file,"data");
    }
    
    @Override
    protected void onPostExecute(Object result) {
        JSONObject json = (JSONObject)result;
        // The buttons and operation state are reset for every result, before success is checked.
        AlarmRecordActivity.enableButtons(activity, 3);
        AlarmRecordActivity.resetOperationState();
        activity.uploadProgress.setVisibility(View.GONE);
        boolean uploaded = false;
        if (json != null) {
            try {
                // getString throws JSONException when the status key is missing, and that case
                // counts as a failed upload.
                String status = json.getString("status");
                if(status.equals("success")) {
                    Toast.makeText(activity, activity.getString(R.string.recording_uploaded), Toast.LENGTH_SHORT).show();
                    uploaded = true;
                }
            }
            catch(JSONException ex) {
                uploaded = false;
            }
        }
        // On failure only the upload button is enabled again, so the upload can be tried again.
        if(!uploaded) {
            Toast.makeText(activity, activity.getString(R.string.recording_upload_failed), Toast.LENGTH_SHORT).show();
            activity.uploadButton.setEnabled(true);
        }
    }
}
