package com.zalridex.mobile.activity;

import android.view.MotionEvent;
import android.view.View;

import com.zalridex.mobile.R;
import com.zalridex.mobile.util.AudioRecorder;
import com.zalridex.mobile.util.CommonUtil;

import java.io.IOException;

// Records while the voice button is held and plays the recording on a later tap
final class TouchRecordListener implements View.OnTouchListener {

	final SettingInputActivity starter;

	TouchRecordListener(SettingInputActivity activity) {
		super();
		starter = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		// Returns true for every event so this view keeps getting the whole gesture, including
		// ACTION_UP.
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 长按开始录音
			starter.voiceButton
					.setBackgroundResource(R.drawable.voicebutton_pressed);
			// While recording (STATE_RECORDING) or holding a finished recording (STATE_RECORDED), a press
			// starts nothing.
			if (SettingInputActivity.mode == SettingInputActivity.STATE_RECORDED
					|| SettingInputActivity.mode == SettingInputActivity.STATE_RECORDING) {
				return true;
			}
			// A new recorder is created for every recording, at the path from getRecordPath.
			starter.deleteAudioFile();
			starter.audioRecorder = new AudioRecorder(
					starter.createAudioPath());
			SettingInputActivity.mode = SettingInputActivity.STATE_RECORDING;
			starter.showRecordDialog();
			try {
				starter.audioRecorder.startRecording();
			} catch (Exception exception) {
				starter.clearAudioPath();
				SettingInputActivity.mode = SettingInputActivity.STATE_IDLE;
				if (starter.recordDialog.isShowing()) {
					starter.recordDialog.dismiss();
				}
				starter.updateRecordViews();
				return true;
			}
			starter.startRecordThread();
			break;
		// On release, STATE_RECORDED plays the existing recording and STATE_RECORDING ends the current one.
		case MotionEvent.ACTION_UP:
			// 长按结束
			if (SettingInputActivity.mode == SettingInputActivity.STATE_RECORDED) {
				CommonUtil.playRecord(starter.audioPath, starter.recordIcon);
			} else if (SettingInputActivity.mode == SettingInputActivity.STATE_RECORDING) {
				// Mode becomes STATE_RECORDED before the dialog is dismissed, so DismissListener sees
				// STATE_RECORDED and does not stop the recorder a second time.
				SettingInputActivity.mode = SettingInputActivity.STATE_RECORDED;
				if (starter.recordDialog.isShowing()) {
					starter.recordDialog.dismiss();
				}
				try {
					starter.audioRecorder.stopRecording();
					SettingInputActivity.amplitude = 0;
				} catch (IOException e) {
					starter.clearAudioPath();
				}
				if (SettingInputActivity.recordSeconds < SettingInputActivity.MIN_LENGTH) {
					starter.showToast(
							starter.getString(R.string.audio_amount_short));
					SettingInputActivity.mode = SettingInputActivity.STATE_IDLE;
				}
				starter.updateRecordViews();
			}
			break;
		default:
			break;
		}
		return true;
	}
}
