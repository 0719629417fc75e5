package com.zalridex.mobile.alarm;

import android.view.View;

import com.zalridex.mobile.R;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.StringCallback;

final class ShowFailureCallback implements StringCallback {
	final AlarmShowActivity activity;
	
	ShowFailureCallback(AlarmShowActivity param){
		activity=param;
	}

    @Override
    public void onResult(String result) {
        // Runs the same steps as ShowResultCallback: hide progress, show ready, register the playback
        // receiver, then play the result string.
        activity.progressBar.setVisibility(View.GONE);
        activity.statusText.setText(activity.getString(R.string.status_ready));
        AlarmShowActivity.registerPlayReceiver(activity);
        CommonUtil.playAudio(result, activity.playButton, 1, activity.getApplicationContext());
    }

}
