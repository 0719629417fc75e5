/*
 * Handles a string result for the play screen. It hides the progress bar, sets the status text to
 * ready, registers the playback receiver through the activity, and then hands the result string
 * and the play button to CommonUtil.playAudio.
 */
package com.zalridex.mobile.alarm;

import android.view.View;

import com.zalridex.mobile.R;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.StringCallback;

final class AlarmPlayPlaybackCallback implements StringCallback {
	final AlarmPlayActivity activity;
	
	AlarmPlayPlaybackCallback(AlarmPlayActivity param){
		activity=param;
	}

    @Override
    public void onResult(String result) {
        activity.progressBar.setVisibility(View.GONE);
        activity.statusText.setText(activity.getString(R.string.status_ready));
        AlarmPlayActivity.registerPlayReceiver(activity);
        CommonUtil.playAudio(result, activity.playButton, 1, activity.getApplicationContext());
    }

}
