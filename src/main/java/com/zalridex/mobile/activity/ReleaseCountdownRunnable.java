/*
 * Times a voice recording in 0.2 second steps while voiceState is STATE_RECORDING, posting volume
 * updates and a time-limit message to its ReleaseCountdownHandler.
 */
package com.zalridex.mobile.activity;

import android.os.Handler;

final class ReleaseCountdownRunnable implements Runnable {
	final TaskReleaseActivity activity;
	private Handler handler;

	ReleaseCountdownRunnable(TaskReleaseActivity activity) {
		this.activity = activity;
		this.handler = new ReleaseCountdownHandler(this);
	}

	// Counts the recording time and reports the volume until recording stops
	@Override
	public final void run() {
		TaskReleaseActivity.voiceDuration = 0.0F;

		while (TaskReleaseActivity.voiceState == TaskReleaseActivity.STATE_RECORDING) {
			// A maxRecordSeconds of 0 means no limit. Once the limit is reached, message 0 is
			// posted on each pass until the handler leaves STATE_RECORDING.
			if (TaskReleaseActivity.voiceDuration >= TaskReleaseActivity.maxRecordSeconds
					&& TaskReleaseActivity.maxRecordSeconds != 0) {
				handler.sendEmptyMessage(0);
				continue;
			}
			try {
				Thread.sleep(200L);
				TaskReleaseActivity.voiceDuration = (float) (0.2 + TaskReleaseActivity.voiceDuration);
				// The state is rechecked after the sleep because recording may have stopped
				// meanwhile; five steps add up to about 1.0 second.
				if (TaskReleaseActivity.voiceState == TaskReleaseActivity.STATE_RECORDING) {
					TaskReleaseActivity.volumeLevel = activity.dialogUtil.getAmplitude();
					handler.sendEmptyMessage(1);
				}
			} catch (InterruptedException ie) {
				continue;
			}
		}
	}
}
