package com.zalridex.mobile.activity;

import android.view.View;

// Resets the recording state
final class StopRecordListener implements View.OnClickListener {

	StopRecordListener(SettingInputActivity activity) {
		starter = activity;
	}

	final SettingInputActivity starter;

	/**
	 * Puts mode back to STATE_IDLE, then redraws the record views to match.
	 */
	@Override
	public void onClick(View dialog) {
		SettingInputActivity.mode = SettingInputActivity.STATE_IDLE;
		starter.updateRecordViews();
	}
}
