package com.zalridex.mobile.activity;

import android.view.View;

final class SelectMaleAltListener implements View.OnClickListener {

	// outer class to reference
	final SettingInputActivity starter;

	SelectMaleAltListener(SettingInputActivity inputActivity) {
		super();
		this.starter = inputActivity;
	}

	/**
	 * Same effect as SelectMaleListener: maleRadio checked, femaleRadio cleared, gender 1.
	 */
	@Override
	public void onClick(View view) {
		starter.maleRadio.setChecked(true);
		starter.femaleRadio.setChecked(false);
		starter.gender = 1;
	}
}
