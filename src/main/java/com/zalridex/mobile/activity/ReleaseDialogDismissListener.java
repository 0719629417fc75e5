/*
 * Resets the voice area when the volume dialog closes. If recording is still running, it stops the
 * recorder and keeps or discards the clip by its length.
 */
package com.zalridex.mobile.activity;

import android.content.DialogInterface;

import com.zalridex.mobile.R;

final class ReleaseDialogDismissListener implements DialogInterface.OnDismissListener {
	final TaskReleaseActivity activity;

	ReleaseDialogDismissListener(TaskReleaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		activity.voiceLayout.setBackgroundResource(R.drawable.voice_sound_bg);

		// The touch listener and countdown handler set STATE_RECORDED before dismissing, so this
		// branch runs only for other dismissals.
		if (TaskReleaseActivity.voiceState == TaskReleaseActivity.STATE_RECORDING)
		{
			TaskReleaseActivity.voiceState = TaskReleaseActivity.STATE_RECORDED;

			try {
				activity.dialogUtil.stopRecording();

				TaskReleaseActivity.volumeLevel = 0.0;
			} catch (Exception ignore) {
				TaskReleaseActivity.onRecordError(activity);
			}

			if (TaskReleaseActivity.voiceDuration < TaskReleaseActivity.minRecordSeconds) {
				activity.showIconToast(activity.getString(R.string.record_time_too_short));
				TaskReleaseActivity.voiceState = TaskReleaseActivity.STATE_IDLE;
			}
			activity.updateVoiceViews();
		}
	}
}
