package com.zalridex.mobile.activity;

import android.os.Handler;

/**
 * 录音音量检查器: while a chat voice message is recorded (recordState is TYPE_VOICE), counts the
 * recording time in recordSeconds in 0.2 s steps, reads the volume into amplitude and has the handler
 * show it. At RECORD_THRESHOLD seconds it has the handler end the recording.
 */
final class VoiceTimerRunnable implements Runnable {
	final ChatActivity activity;
	private Handler handler = new VoiceTimerHandler(this);

	VoiceTimerRunnable(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		ChatActivity.recordSeconds = 0.0F;
		while (ChatActivity.recordState == ChatActivity.TYPE_VOICE) {
			// maximum recording time reached
			if (ChatActivity.recordSeconds >= ChatActivity.RECORD_THRESHOLD) {
				handler.sendEmptyMessage(0);
				return;
			}
			try {
				Thread.sleep(200L);
				ChatActivity.recordSeconds = (float) (0.2D + ChatActivity.recordSeconds);
				// Checked again after the sleep so no amplitude is read once recording has
				// stopped.
				if (ChatActivity.recordState == ChatActivity.TYPE_VOICE) {
					ChatActivity.amplitude = this.activity.audioRecorder.getAmplitude();
					handler.sendEmptyMessage(1);
				}
			} catch (InterruptedException e) {
			}
		}
	}
}
