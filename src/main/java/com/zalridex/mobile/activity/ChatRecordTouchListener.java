package com.zalridex.mobile.activity;

import android.view.MotionEvent;
import android.view.View;

import com.zalridex.mobile.R;
import com.zalridex.mobile.util.AudioRecorder;

import java.io.IOException;

/**
 * Press-to-talk handler for chat. Pressing starts recording; releasing stops it and sends the
 * audio unless it is shorter than MIN_RECORD_SECONDS (one second).
 */
final class ChatRecordTouchListener implements View.OnTouchListener {
	final ChatActivity activity;

	ChatRecordTouchListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				this.activity.talkButton.setBackgroundResource(R.drawable.bottom_button_group_center_selected);
				this.activity.talkButton.setText(this.activity.getString(R.string.taskdetail_voice_hint_u));
				// start recording only when no recording is running or being stopped
				if (((ChatActivity.recordState != ChatActivity.TYPE_EMOTION) && (ChatActivity.recordState != ChatActivity.TYPE_VOICE))) {
					this.activity.deleteAudioFile();
					this.activity.audioRecorder = new AudioRecorder(this.activity.createAudioFilePath());
					// State becomes TYPE_VOICE before start; a failed start sets it back.
					ChatActivity.recordState = ChatActivity.TYPE_VOICE;
					this.activity.showVoiceDialog();
					try {
						this.activity.audioRecorder.startRecording();
					} catch (Exception localException) {
						this.activity.clearAudioFilePath();
						ChatActivity.recordState = ChatActivity.TYPE_TEXT;
						if (this.activity.voiceDialog.isShowing()) {
							this.activity.voiceDialog.dismiss();
						}
						break;
					}
					this.activity.startRecordThread();
				}
				break;
			case MotionEvent.ACTION_UP:
				if ((ChatActivity.recordState != ChatActivity.TYPE_EMOTION) && (ChatActivity.recordState == ChatActivity.TYPE_VOICE)) {
					// Moving to TYPE_EMOTION first makes a repeated release do nothing.
					ChatActivity.recordState = ChatActivity.TYPE_EMOTION;
					if (this.activity.voiceDialog.isShowing()) {
						this.activity.voiceDialog.dismiss();
					}
					try {
						this.activity.audioRecorder.stopRecording();
						ChatActivity.amplitude = 0.0D;
					} catch (IOException localIOException) {
						this.activity.clearAudioFilePath();
					}
					// recording was too short
					if (ChatActivity.recordSeconds < ChatActivity.MIN_RECORD_SECONDS) {
						this.activity.showToast(this.activity.getString(R.string.time_short));
						// Back to TYPE_TEXT so the next press can record, because TYPE_EMOTION
						// would block it.
						ChatActivity.recordState = ChatActivity.TYPE_TEXT;
					} else {
						this.activity.talkButton.setText(R.string.taskdetail_voice_hint_d);
						this.activity.sendMessage(this.activity.inputMode, this.activity.toUserId, this.activity.audioFilePath, ChatActivity.recordSeconds);
					}
				}
				break;
			default:
				break;
		}
		return true;
	}
}
