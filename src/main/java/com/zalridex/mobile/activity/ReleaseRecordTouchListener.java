/*
 * Implements press-to-record on the release screen. Pressing starts a new recording with a volume
 * dialog and timing thread, and releasing stops it; once a clip exists, a press and release plays
 * it back. voiceState, shared with the countdown handler and the dismiss listener, decides which
 * step runs.
 */
package com.zalridex.mobile.activity;

import android.view.MotionEvent;
import android.view.View;

import com.zalridex.mobile.R;
import com.zalridex.mobile.util.AudioRecorder;
import com.zalridex.mobile.util.CommonUtil;

final class ReleaseRecordTouchListener implements View.OnTouchListener {
	final TaskReleaseActivity activity;

	ReleaseRecordTouchListener(TaskReleaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			activity.voiceLayout
					.setBackgroundResource(R.drawable.voice_sound_playing_bg);
			// A press while a clip exists or is recording only highlights the area, so the
			// following release can play or stop it.
			if (TaskReleaseActivity.voiceState == TaskReleaseActivity.STATE_RECORDED
					|| TaskReleaseActivity.voiceState == TaskReleaseActivity.STATE_RECORDING) {
				break;
			} else {
				activity.deleteVoiceFile();
				activity.clearVoicePath();

				activity.dialogUtil = new AudioRecorder(
						activity.createVoicePath());

				// The state must be STATE_RECORDING before the timing thread starts, because its
				// loop runs only in that state.
				TaskReleaseActivity.voiceState = TaskReleaseActivity.STATE_RECORDING;

				activity.showVolumeDialog();

				try {
					activity.dialogUtil.startRecording();
				} catch (Exception ignore) {
					TaskReleaseActivity.onRecordError(activity);
					// The state is reset to STATE_IDLE before dismissing, so the dismiss listener
					// does not try to stop the failed recorder.
					TaskReleaseActivity.voiceState = TaskReleaseActivity.STATE_IDLE;
					if (activity.dialog.isShowing()) {
						activity.dialog.dismiss();
					}
					break;
				}

				activity.startRecordThread();

				break;
			}
		case MotionEvent.ACTION_UP:
			if (TaskReleaseActivity.voiceState == TaskReleaseActivity.STATE_RECORDED) {
				CommonUtil.playRecord(activity.voicePath,
						activity.playIcon);
				break;
			} else if (TaskReleaseActivity.voiceState == TaskReleaseActivity.STATE_RECORDING) {
				TaskReleaseActivity.voiceState = TaskReleaseActivity.STATE_RECORDED;

				if (activity.dialog.isShowing()) {
					activity.dialog.dismiss();
				}

				try {
					activity.dialogUtil.stopRecording();

					TaskReleaseActivity.volumeLevel = 0.0;
				} catch (Exception ignore) {
					TaskReleaseActivity.onRecordError(activity);
				}

				// Clips shorter than minRecordSeconds get a toast and return to idle.
				if (TaskReleaseActivity.voiceDuration < TaskReleaseActivity.minRecordSeconds) {
					activity.showIconToast(activity.getString(R.string.record_time_too_short));
					TaskReleaseActivity.voiceState = TaskReleaseActivity.STATE_IDLE;
				}

				activity.updateVoiceViews();
			}
			break;
		}

		// Returning true keeps the view receiving the ACTION_UP that follows ACTION_DOWN.
		return true;
	}
}
