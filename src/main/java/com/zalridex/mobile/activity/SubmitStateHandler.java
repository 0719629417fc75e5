package com.zalridex.mobile.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * What 0 ends a password submit that failed or was refused: the submit button is clickable again
 * and the progress bar is hidden. Other values are ignored.
 */
final class SubmitStateHandler extends Handler {

	final SetPWDActivity activity;

	SubmitStateHandler(SetPWDActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				activity.submitButton.setClickable(true);
				activity.progressBar.setVisibility(View.GONE);
				break;
			default:
				break;
		}
	}
}
