package com.zalridex.mobile.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class PlayStartReceiver extends BroadcastReceiver {
    final AlarmRecordActivity activity;
    
    PlayStartReceiver(AlarmRecordActivity activity){
        this.activity=activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // When playback starts, the start button switches to state 2 and the recording timer
        // stops.
        if (action.equals("broad_alarm_play")) {
            activity.switchStartButton(2);
            AlarmRecordActivity.stopTiming();
        }
    }
}
