/*
 * Sets the play screen's status text to the playing string when a broad_alarm_play broadcast
 * arrives. Any other action is ignored.
 */
package com.zalridex.mobile.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalridex.mobile.R;

final class PlayStateReceiver extends BroadcastReceiver {
	final AlarmPlayActivity activity;
	
	PlayStateReceiver(AlarmPlayActivity param){
		activity=param;
	}
	
    @Override
    public void onReceive(Context context, Intent intent) {
        String action=intent.getAction();
        if (action.equals("broad_alarm_play")){
            activity.statusText.setText(activity.getString(R.string.status_playing));
        }
    }
}
