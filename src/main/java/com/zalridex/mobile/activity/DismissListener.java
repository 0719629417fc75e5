package com.zalridex.mobile.activity;

import android.content.DialogInterface;

import com.zalridex.mobile.R;

import java.io.IOException;

// Stops a running recording when the record dialog is dismissed
final class DismissListener implements DialogInterface.OnDismissListener {

	DismissListener(SettingInputActivity activity) {
		starter = activity;
	}

	final SettingInputActivity starter;

	@Override
	public void onDismiss(DialogInterface dialog) {
		starter.voiceButton.setBackgroundResource(R.drawable.voicebutton);
		// A dismiss while recording ends the recording the same way as lifting the finger. In any
		// other mode only the button background is reset.
		if (SettingInputActivity.mode == SettingInputActivity.STATE_RECORDING) {
			SettingInputActivity.mode = SettingInputActivity.STATE_RECORDED;
			try {
				starter.audioRecorder.stopRecording();
				SettingInputActivity.amplitude = 0;
			} catch (IOException e) {
				starter.clearAudioPath();
			}
			// A recording shorter than MIN_LENGTH triggers a toast and puts mode back to
			// STATE_IDLE.
			if (SettingInputActivity.recordSeconds < SettingInputActivity.MIN_LENGTH) {
				starter.showToast(
						starter.getString(R.string.audio_amount_short));
				SettingInputActivity.mode = SettingInputActivity.STATE_IDLE;
			}
			starter.updateRecordViews();
		}
	}
}
