/*
 * Finishes a chat voice recording when its dialog is dismissed. The talk button is reset, and a
 * running recording is stopped and then either sent as a voice message or dropped as too short.
 */
package com.zalridex.mobile.activity;

import android.content.DialogInterface;

import com.zalridex.mobile.R;

import java.io.IOException;

final class ChatRecordDismissListener implements DialogInterface.OnDismissListener {
	final ChatActivity activity;

	ChatRecordDismissListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		activity.talkButton.setBackgroundResource(R.drawable.audio_record);
		activity.talkButton.setText(activity.getString(R.string.hold_to_talk));
		// Only a running recording is finalized. recordState is moved off TYPE_VOICE first, so
		// later dismissals skip this block.
		if (ChatActivity.recordState == ChatActivity.TYPE_VOICE) {
			ChatActivity.recordState = ChatActivity.TYPE_EMOTION;

			try {
				activity.audioRecorder.stopRecording();

				ChatActivity.amplitude = 0.0;
			} catch (IOException e) {
				activity.clearAudioFilePath();
			}

			if (ChatActivity.recordSeconds < ChatActivity.MIN_RECORD_SECONDS) {
				activity.showToast(activity.getString(R.string.record_time_too_short));
				ChatActivity.recordState = ChatActivity.TYPE_TEXT;
			} else {
				activity.sendMessage(activity.inputMode, activity.toUserId,
						activity.audioFilePath, ChatActivity.recordSeconds);
			}
		}
	}
}
