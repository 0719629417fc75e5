package com.zalridex.mobile.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs VoiceTimerRunnable's requests on the UI thread: 0 ends the recording by closing the voice
 * dialog (its ChatRecordDismissListener stops the recorder and sends the message), 1 shows the
 * volume.
 */
final class VoiceTimerHandler extends Handler {
	final VoiceTimerRunnable timer;

	VoiceTimerHandler(VoiceTimerRunnable timer) {
		super(Looper.getMainLooper());
		this.timer = timer;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if (ChatActivity.recordState == ChatActivity.TYPE_VOICE && this.timer.activity.voiceDialog.isShowing()) {
				this.timer.activity.voiceDialog.dismiss();
			}
			break;
		case 1:
			// A late message after the recording ended only sets the image of a hidden dialog.
			this.timer.activity.updateVolumeImage();
			break;
		}
	}
}
