package com.zalridex.mobile.activity;

import android.view.View;

final class SelectFemaleListener implements View.OnClickListener {

	SelectFemaleListener(SettingInputActivity inputActivity) {
		super();
		this.activity = inputActivity;
	}
	
	final SettingInputActivity activity;

	/**
	 * Both radios are set by hand so exactly one stays checked; gender becomes 0 (female).
	 */
	@Override
	public void onClick(View view) {
		activity.maleRadio.setChecked(false);
		activity.femaleRadio.setChecked(true);
		activity.gender = 0;
	}
}
