package com.zalridex.mobile.activity;

import android.view.View;

// Resets the recording state
final class StopRecordListener implements View.OnClickListener {

	StopRecordListener(SettingInputActivity activity) {
		starter = activity;
	}

	final SettingInputActivity starter;

	/**
	 * Puts mode back to defaultMode, then redraws the record views to match.
	 */
	@Override
	public void onClick(View dialog) {
		SettingInputActivity.mode = SettingInputActivity.defaultMode;
		starter.updateRecordViews();
	}
}
