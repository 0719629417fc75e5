package com.zalridex.mobile.alarm;

import android.view.View;

import com.zalridex.mobile.R;
import com.zalridex.mobile.util.CommonUtil;
import com.zalridex.mobile.util.StringCallback;

final class ShowResultCallback implements StringCallback {
    final AlarmShowActivity activity;
    
    ShowResultCallback(AlarmShowActivity param){
        activity=param;
    }

    @Override
    public void onResult(String result) {
        // Clears the loading indicator, shows ready and registers the playback receiver, then plays
        // the result string on the play button.
        activity.progressBar.setVisibility(View.GONE);
        activity.statusText.setText(activity.getString(R.string.status_ready));
        AlarmShowActivity.registerPlayReceiver(activity);
        CommonUtil.playAudio(result, activity.playButton, 1, activity.getApplicationContext());
    }

}
