package com.zalridex.mobile.activity;

import android.view.MotionEvent;
import android.view.View;

import com.zalridex.mobile.util.AudioRecorder;

import java.io.IOException;

/**
 * Press-to-talk handler for chat. Pressing starts recording; releasing stops it and sends the
 * audio unless it is shorter than minRecordTime.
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
				this.activity.talkButton.setBackgroundResource(2130837706);
				this.activity.talkButton.setText(this.activity.getString(2131165473));
				// start recording only when no recording is running or being stopped
				if (((ChatActivity.recordState != ChatActivity.stateStopped) && (ChatActivity.recordState != ChatActivity.stateRecording))) {
					ChatActivity.prepareRecording(this.activity);
					this.activity.audioPlayer = new AudioRecorder(ChatActivity.getRecordPath(this.activity));
					// State becomes stateRecording before start, so a release can still stop the
					// recorder if start throws.
					ChatActivity.recordState = ChatActivity.stateRecording;
					ChatActivity.prepareRecorder(this.activity);
					try {
						this.activity.audioPlayer.start();
					} catch (Exception localException) {
						ChatActivity.onRecordError(this.activity);
					}
					ChatActivity.updateVoiceUi(this.activity);
				}
				break;
			case MotionEvent.ACTION_UP:
				if ((ChatActivity.recordState != ChatActivity.stateStopped) && (ChatActivity.recordState == ChatActivity.stateRecording)) {
					// Moving to stateStopped first makes a repeated release do nothing.
					ChatActivity.recordState = ChatActivity.stateStopped;
					if (this.activity.voiceDialog.isShowing()) {
						this.activity.voiceDialog.dismiss();
					}
					try {
						this.activity.audioPlayer.stop();
						ChatActivity.recordAmplitude = 0.0D;
					} catch (IOException localIOException) {
						ChatActivity.onRecordError(this.activity);
					}
					// recording was too short
					if (ChatActivity.recordTime < ChatActivity.minRecordTime) {
						ChatActivity.showMessage(this.activity, this.activity.getString(2131165247));
						// Back to stateIdle so the next press can record, because stateStopped
						// would block it.
						ChatActivity.recordState = ChatActivity.stateIdle;
					} else {
						this.activity.talkButton.setText(2131165472);
						this.activity.sendMessage(this.activity.inputMode, this.activity.messageType, this.activity.audioFilePath, ChatActivity.recordTime);
					}
				}
				break;
			default:
				break;
		}
		return true;
	}
}
