/*
 * When the level dialog closes during a recording, stops the recorder and either rejects the clip
 * as too short or sends it as a reply. The record button's look is reset on every dismiss,
 * recording or not.
 */
package com.zalridex.mobile.activity;

import android.content.DialogInterface;

import java.io.IOException;

import com.zalridex.mobile.R;

final class RecordDialogDismissListener implements
		DialogInterface.OnDismissListener {
	final TaskDetailActivity activity;

	RecordDialogDismissListener(TaskDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		this.activity.voiceRecordButton
				.setBackgroundResource(R.drawable.bottom_button_group_center_normal);
		this.activity.voiceRecordButton
				.setText(this.activity.getString(R.string.taskdetail_voice_hint_d));
		// A dismiss that comes after RecordTouchListener or RecordTimerHandler has already left
		// STATE_RECORDING only resets the button.
		if (TaskDetailActivity.recordState == TaskDetailActivity.STATE_RECORDING) {
			// Leaving STATE_RECORDING before stopping keeps other stop paths, which check for STATE_RECORDING,
			// from acting again.
			TaskDetailActivity.recordState = TaskDetailActivity.STATE_RECORDED;
			try {
				this.activity.audioRecorder.stopRecording();
				TaskDetailActivity.amplitude = 0.0D;
			} catch (IOException localIOException) {
				// A failed stop reports the error but still falls through to the length check
				// below.
				TaskDetailActivity.onRecordError(this.activity);
			}
			// recording was too short
			if (TaskDetailActivity.voiceDuration < TaskDetailActivity.minRecordSeconds) {
				TaskDetailActivity.showMessage(this.activity,
						this.activity.getString(R.string.time_short));
				// Back to STATE_IDLE so the next press can record.
				TaskDetailActivity.recordState = TaskDetailActivity.STATE_IDLE;
			} else {
				// For example, voiceDuration 2.4 with minRecordSeconds 1 sends audioPath as a
				// reply to replyToComment.
				TaskDetailActivity.sendReply(this.activity,
						this.activity.replyToUserId, this.activity.audioPath,
						this.activity.replyToComment);
			}
		}
	}
}
