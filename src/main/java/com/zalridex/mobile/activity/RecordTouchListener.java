package com.zalridex.mobile.activity;

import android.view.MotionEvent;
import android.view.View;

import com.zalridex.mobile.R;
import com.zalridex.mobile.util.AudioRecorder;

import java.io.IOException;

/**
 * Touch handler for the reply voice button. Pressing starts a recording; releasing stops it and
 * then rejects it as too short or sends it. The event is always consumed.
 */
final class RecordTouchListener implements View.OnTouchListener {
	final TaskDetailActivity activity;

	RecordTouchListener(TaskDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		// Action 0 is ACTION_DOWN and action 1 below is ACTION_UP.
		case 0:
			this.activity.voiceRecordButton.setBackgroundResource(R.drawable.bottom_button_group_center_selected);
			this.activity.voiceRecordButton
					.setText(this.activity.getString(R.string.taskdetail_voice_hint_u));
			// start recording only when no recording is running or being stopped
			if ((TaskDetailActivity.recordState != TaskDetailActivity.STATE_RECORDED)
					&& (TaskDetailActivity.recordState != TaskDetailActivity.STATE_RECORDING)) {
				TaskDetailActivity.deleteAudioFile(this.activity);
				this.activity.audioRecorder = new AudioRecorder(
						TaskDetailActivity.getRecordPath(this.activity));
				// recordState becomes STATE_RECORDING before start; a failed start sets it back.
				TaskDetailActivity.recordState = TaskDetailActivity.STATE_RECORDING;
				TaskDetailActivity.showLevelDialog(this.activity);
				try {
					this.activity.audioRecorder.startRecording();
				} catch (Exception e) {
					TaskDetailActivity.onRecordError(this.activity);
					TaskDetailActivity.recordState = TaskDetailActivity.STATE_IDLE;
					if (this.activity.levelDialog.isShowing()) {
						this.activity.levelDialog.dismiss();
					}
					break;
				}
				TaskDetailActivity.startLevelThread(this.activity);
			}
			break;

		case 1:
			if ((TaskDetailActivity.recordState != TaskDetailActivity.STATE_RECORDED)
					&& (TaskDetailActivity.recordState == TaskDetailActivity.STATE_RECORDING)) {
				// Leaving STATE_RECORDING before dismissing the dialog keeps code that acts only in
				// STATE_RECORDING from stopping and sending a second time.
				TaskDetailActivity.recordState = TaskDetailActivity.STATE_RECORDED;
				if (this.activity.levelDialog.isShowing()) {
					this.activity.levelDialog.dismiss();
				}

				try {
					this.activity.audioRecorder.stopRecording();
					TaskDetailActivity.amplitude = 0.0D;
				} catch (IOException localIOException) {
					TaskDetailActivity.onRecordError(this.activity);
				}
				// recording was too short
				if (TaskDetailActivity.voiceDuration < TaskDetailActivity.minRecordSeconds) {
					TaskDetailActivity.showMessage(this.activity,
							this.activity.getString(R.string.time_short));
					// Reset to STATE_IDLE so the next press can record again, because STATE_RECORDED
					// would block it.
					TaskDetailActivity.recordState = TaskDetailActivity.STATE_IDLE;
					break;
				}
				this.activity.voiceRecordButton.setText(R.string.taskdetail_voice_hint_d);
				TaskDetailActivity.sendReply(this.activity,
						this.activity.replyToUserId, this.activity.audioPath,
						this.activity.replyToComment);
			}
			break;

		default:
			break;
		}
		return true;
	}
}
