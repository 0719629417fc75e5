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
			// While recording (MODE_ONE) or holding a finished recording (MODE_TWO), a press
			// starts nothing.
			if (SettingInputActivity.mode == SettingInputActivity.MODE_TWO
					|| SettingInputActivity.mode == SettingInputActivity.MODE_ONE) {
				return true;
			}
			// A new recorder is created for every recording, at the path from getRecordPath.
			starter.deleteAudioFile();
			starter.audioPlayer = new AudioRecorder(
					starter.createAudioPath());
			SettingInputActivity.mode = SettingInputActivity.MODE_ONE;
			starter.showRecordDialog();
			try {
				starter.audioPlayer.startRecording();
			} catch (Exception exception) {
				starter.clearAudioPath();
				SettingInputActivity.mode = SettingInputActivity.defaultMode;
				if (starter.recordDialog.isShowing()) {
					starter.recordDialog.dismiss();
				}
				starter.updateRecordViews();
				return true;
			}
			starter.startRecordThread();
			break;
		// On release, MODE_TWO plays the existing recording and MODE_ONE ends the current one.
		case MotionEvent.ACTION_UP:
			// 长按结束
			if (SettingInputActivity.mode == SettingInputActivity.MODE_TWO) {
				CommonUtil.playRecord(starter.audioPath, starter.recordIcon);
			} else if (SettingInputActivity.mode == SettingInputActivity.MODE_ONE) {
				// Mode becomes MODE_TWO before the dialog is dismissed, so DismissListener sees
				// MODE_TWO and does not stop the recorder a second time.
				SettingInputActivity.mode = SettingInputActivity.MODE_TWO;
				if (starter.recordDialog.isShowing()) {
					starter.recordDialog.dismiss();
				}
				try {
					starter.audioPlayer.stopRecording();
					SettingInputActivity.points = 0;
				} catch (IOException e) {
					starter.clearAudioPath();
				}
				if (SettingInputActivity.amount < SettingInputActivity.MIN_LENGTH) {
					starter.showToast(
							starter.getString(R.string.audio_amount_short));
					SettingInputActivity.mode = SettingInputActivity.defaultMode;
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
