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
        // When playback ends, the buttons that playing disabled are enabled again and the
        // operation state returns to idle.
        if (action.equals("broad_alarm_play")) {
            AlarmRecordActivity.enableButtons(activity, 2);
            AlarmRecordActivity.resetOperationState();
        }
    }
}
