/*
 * Finishes the held AlarmMainActivity on any broadcast it receives, after setting its static
 * transitionType to 1.
 */
package com.zalridex.mobile.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class FinishAlarmReceiver extends BroadcastReceiver {
	final AlarmMainActivity activity;

	FinishAlarmReceiver(AlarmMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(final Context context, Intent intent) {
		AlarmMainActivity.transitionType = 1;
		activity.finish();
	}
}
