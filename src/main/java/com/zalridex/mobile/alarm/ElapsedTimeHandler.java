/*
 * Receives elapsed-second messages from ElapsedTimeRunnable and shows them as a formatted duration
 * in the record screen's time text.
 */
package com.zalridex.mobile.alarm;

import android.os.Handler;
import android.os.Message;

import com.zalridex.mobile.util.CommonUtil;

final class ElapsedTimeHandler extends Handler {
	final AlarmRecordActivity activity;
	
	ElapsedTimeHandler(AlarmRecordActivity activity){
		this.activity=activity;
	}

	@Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // For what 1, msg.obj must be a boxed Integer, which is what the runnable sends.
                // Every other message code is ignored.
                int seconds = (Integer) msg.obj;
                activity.timeText.setText(CommonUtil.formatDuration(seconds));
                break;
            }
            default:
                break;
        }
    }
}
