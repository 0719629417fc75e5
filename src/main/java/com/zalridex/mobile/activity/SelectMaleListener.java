package com.zalridex.mobile.activity;

import android.view.View;

final class SelectMaleListener implements View.OnClickListener {

	// outer class to reference
	final SettingInputActivity starter;

	SelectMaleListener(SettingInputActivity inputActivity) {
		super();
		this.starter = inputActivity;
	}

	/**
	 * Both radios are set by hand so exactly one stays checked; gender becomes 1 (male, as registration stores it).
	 */
	@Override
	public void onClick(View view) {
		starter.maleRadio.setChecked(true);
		starter.femaleRadio.setChecked(false);
		starter.gender = 1;
	}
}
