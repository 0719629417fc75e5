package com.zalridex.mobile.activity;

import android.os.Handler;
import android.os.Message;

import com.zalridex.mobile.R;

import java.io.IOException;

/**
 * Carries the timing thread's reports to the looper of the thread that built the runnable. Message
 * 0 ends a recording that reached its time limit, and message 1 redraws the volume icon.
 */
final class ReleaseCountdownHandler extends Handler {
	final ReleaseCountdownRunnable owner;

	ReleaseCountdownHandler(ReleaseCountdownRunnable owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 0:

			// Moving voiceState to STATE_RECORDED also ends the loop in ReleaseCountdownRunnable.
			// Clips under 1 second go back to STATE_IDLE.
			if (TaskReleaseActivity.voiceState == TaskReleaseActivity.STATE_RECORDING) {
				TaskReleaseActivity.voiceState = TaskReleaseActivity.STATE_RECORDED;

				if (owner.activity.dialog.isShowing()) {
					owner.activity.dialog.dismiss();

					owner.activity.updateVoiceViews();
				}

				try {
					owner.activity.dialogUtil.stopRecording();

					TaskReleaseActivity.volumeLevel = 0.0;
				} catch (IOException e) {
					e.printStackTrace();
				}

				if (TaskReleaseActivity.voiceDuration < 1.0) {
					owner.activity.showIconToast(owner.activity.getString(R.string.record_time_too_short));
					TaskReleaseActivity.voiceState = TaskReleaseActivity.STATE_IDLE;
				}
			}
			break;

		case 1:
			owner.activity.updateVolumeIcon();
			break;
		}
	}
}
