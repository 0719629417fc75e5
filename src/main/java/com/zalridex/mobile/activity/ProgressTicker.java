package com.zalridex.mobile.activity;

import android.os.Handler;

//Progress ticker task
final class ProgressTicker implements Runnable {
	private Handler handler;
	final SettingInputActivity activity;

	ProgressTicker(SettingInputActivity activity) {
		this.activity = activity;
		handler = new ProgressTickHandler(this);
	}
	
	/**
	 * Wakes every 200 ms while mode is STATE_RECORDING and adds 0.2 to amount each time, so amount counts
	 * seconds: 10 ticks give about 2.0.
	 */
	@Override
	public void run() {
		SettingInputActivity.recordSeconds = 0;
		while (SettingInputActivity.mode == SettingInputActivity.STATE_RECORDING) {
			// A MAX_LENGTH of 0 means no limit. Once the limit is reached, message 0 asks the
			// handler to end the recording.
			if (SettingInputActivity.recordSeconds >= SettingInputActivity.MAX_LENGTH && SettingInputActivity.MAX_LENGTH != 0) {
				handler.sendEmptyMessage(0);
			} else {
				try {
					Thread.sleep(200);
					SettingInputActivity.recordSeconds += 0.2;
					// Recording stopped during the sleep, so no amplitude is sampled and the loop
					// exits.
					if (SettingInputActivity.mode != SettingInputActivity.STATE_RECORDING) {
						continue;
					}
					SettingInputActivity.amplitude = activity.audioRecorder.getAmplitude();
					handler.sendEmptyMessage(1);
				} catch (InterruptedException e) {
				}
			}
		}
	}
}
