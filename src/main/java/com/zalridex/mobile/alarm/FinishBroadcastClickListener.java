/*
 * Sends a broad_alarm_finish broadcast from the given activity on click. The listener itself
 * finishes nothing, so whatever receives that action decides what closes.
 */
package com.zalridex.mobile.alarm;

import android.content.Intent;
import android.view.View;

final class FinishBroadcastClickListener implements View.OnClickListener {
	final BaseActivity activity;
	
	FinishBroadcastClickListener(BaseActivity param){
		activity=param;
	}

	@Override
	public void onClick(View v) {
        Intent intent = new Intent();
        intent.setAction("broad_alarm_finish");
        activity.sendBroadcast(intent);
	}

}
