/*
 * Counts recording time. While recordState stays STATE_RECORDING, it increments the activity's
 * elapsedSeconds, posts the count to timerHandler as a what-1 message, and sleeps about one
 * second.
 */
package com.zalridex.mobile.alarm;

import android.os.Message;

final class ElapsedTimeRunnable implements Runnable{
	final AlarmRecordActivity activity;
	
	ElapsedTimeRunnable(AlarmRecordActivity param){
		this.activity=param;
	}

	@Override
	public void run() {
		// 录音期间每秒发送一次已用时间
		while(AlarmRecordActivity.recordState==AlarmRecordActivity.STATE_RECORDING){
			activity.elapsedSeconds++;
            Message message = new Message();
            message.what = 1;
            message.obj = activity.elapsedSeconds;
            activity.timerHandler.sendMessage(message);
            try {
				// An interrupt only cuts the pause short. The loop ends only when recordState
				// changes.
				Thread.sleep(1000);
			} catch (InterruptedException e) {
			}
		}
	}
}
