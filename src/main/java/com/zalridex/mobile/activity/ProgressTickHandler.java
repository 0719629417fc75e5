package com.zalridex.mobile.activity;

import android.os.Handler;
import android.os.Message;

import com.zalridex.mobile.R;

import java.io.IOException;

final class ProgressTickHandler extends Handler {

	final ProgressTicker ticker;

	ProgressTickHandler(ProgressTicker progressTicker) {
		super();
		this.ticker = progressTicker;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		// Sent when the length limit is reached. The mode check ignores this message once
		// recording has already ended.
		case 0:
			if (SettingInputActivity.mode == SettingInputActivity.MODE_ONE) {
				SettingInputActivity.mode = SettingInputActivity.MODE_TWO;

				if (this.ticker.activity.recordDialog.isShowing()) {
					this.ticker.activity.recordDialog.dismiss();
					this.ticker.activity.updateRecordViews();
				}
				try {
					this.ticker.activity.audioPlayer.stopRecording();
					SettingInputActivity.points = 0;
				} catch (IOException ioExceptionA) {
					ioExceptionA.printStackTrace();
				}
				// Under 1.0 second the user is told the recording is too short, and mode goes back
				// to defaultMode.
				if (SettingInputActivity.amount < 1.0) {
					this.ticker.activity.showToast(
							this.ticker.activity
									.getString(R.string.audio_amount_short));
					SettingInputActivity.mode = SettingInputActivity.defaultMode;
				}
			}
			break;
		// Redraws the volume view from the amplitude the ticker stored in points.
		case 1:
			this.ticker.activity.updateVolumeIcon();
			break;
		}
	}

}
