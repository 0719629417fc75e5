package com.zalridex.mobile.activity;

import android.os.Handler;
import android.os.Message;

import java.io.IOException;

import com.zalridex.mobile.R;

final class RecordTimerHandler extends Handler {
	final RecordTimerRunnable timer;

	RecordTimerHandler(RecordTimerRunnable timer) {
		this.timer = timer;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		// 0: stop the recording, 1: refresh the recording display
		case 0:
			// Further 0 messages can arrive after the stop. Only one that arrives while still in
			// STATE_RECORDING acts.
			if (TaskDetailActivity.recordState != TaskDetailActivity.STATE_RECORDING)
				break;
			TaskDetailActivity.recordState = TaskDetailActivity.STATE_RECORDED;
			boolean sendAfterStop = false;
			if (this.timer.activity.levelDialog.isShowing()) {
				this.timer.activity.levelDialog.dismiss();
				this.timer.activity.voiceRecordButton.setText(R.string.taskdetail_voice_hint_d);
				// The reply is sent only if the level dialog was still showing, and this happens
				// after the recorder is stopped.
				sendAfterStop = true;
			}
			try {
				this.timer.activity.audioRecorder.stopRecording();
				TaskDetailActivity.amplitude = 0.0D;
			} catch (IOException localIOException) {
				localIOException.printStackTrace();
			}
			if (sendAfterStop)
				TaskDetailActivity.sendReply(this.timer.activity,
						this.timer.activity.replyToUserId,
						this.timer.activity.audioPath,
						this.timer.activity.replyToComment);
			// When the limit is hit under 1.0 s, recordState resets to STATE_IDLE so a new recording
			// can begin. Otherwise it stays STATE_RECORDED.
			if (TaskDetailActivity.voiceDuration >= 1.0)
				break;
			TaskDetailActivity.showMessage(this.timer.activity,
					this.timer.activity.getString(R.string.time_short));
			TaskDetailActivity.recordState = TaskDetailActivity.STATE_IDLE;
			break;
		case 1:
			TaskDetailActivity.updateLevelImage(this.timer.activity);
			break;
		}
	}
}
