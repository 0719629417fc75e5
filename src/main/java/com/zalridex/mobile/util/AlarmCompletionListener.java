/*
 * Resets the shared alarm icon to its idle image when playback ends and, when the action type is
 * 1, broadcasts a "broad_alarm_play" intent with type 0.
 */
package com.zalridex.mobile.util;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

import com.zalridex.mobile.R;

final class AlarmCompletionListener implements OnCompletionListener {
	
	private final int actionType;
	private final Context context;
	
	AlarmCompletionListener(int actionType, Context context) {
		this.actionType = actionType;
		this.context = context;
	}
	
	@Override
	public final void onCompletion(MediaPlayer mp) {
		if (CommonUtil.alarmIcon != null) {
			CommonUtil.alarmIcon.setImageResource(R.drawable.alarm);
		}
		// Any other action type, such as 0, only resets the icon; the null check above skips the
		// icon when no view is registered.
		if (actionType == 1) {
			Intent iAlarm = new Intent();
	        iAlarm.setAction("broad_alarm_play");
	        iAlarm.putExtra("type", 0);
	        context.sendBroadcast(iAlarm);
		}
	}
	
}
