/*
 * Applies ProgressTicker messages on the thread that built this handler. What 0 ends a recording
 * that reached MAX_LENGTH; what 1 refreshes the volume icon after each 200 ms sample.
 */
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
		case 0:
			// ProgressTicker keeps sending what 0 until mode leaves STATE_RECORDING, so this check
			// turns the extra messages into no-ops.
			if (SettingInputActivity.mode == SettingInputActivity.STATE_RECORDING) {
				// Set before dismiss() so DismissListener, which only acts in STATE_RECORDING,
				// does not stop the recorder a second time.
				SettingInputActivity.mode = SettingInputActivity.STATE_RECORDED;

				if (this.ticker.activity.recordDialog.isShowing()) {
					this.ticker.activity.recordDialog.dismiss();
					this.ticker.activity.updateRecordViews();
				}
				try {
					this.ticker.activity.audioRecorder.stopRecording();
					SettingInputActivity.amplitude = 0;
				} catch (IOException ioExceptionA) {
					// A failed stop is only logged, and amplitude is then left as it was.
					ioExceptionA.printStackTrace();
				}
				// Under 1.0 second the user is told the recording is too short, and mode goes back
				// to STATE_IDLE.
				if (SettingInputActivity.recordSeconds < 1.0) {
					this.ticker.activity.showToast(
							this.ticker.activity
									.getString(R.string.audio_amount_short));
					SettingInputActivity.mode = SettingInputActivity.STATE_IDLE;
				}
			}
			break;
		case 1:
			this.ticker.activity.updateVolumeIcon();
			break;
		}
	}

}
