package com.zalridex.mobile.activity;

import android.view.View;

final class SelectFemaleAltListener implements View.OnClickListener {

	// outer class to reference
	final SettingInputActivity activity;

	SelectFemaleAltListener(SettingInputActivity inputActivity) {
		super();
		this.activity = inputActivity;
	}

	/**
	 * Same effect as SelectFemaleListener: femaleRadio checked, maleRadio cleared, gender 0.
	 */
	@Override
	public void onClick(View view) {
		activity.maleRadio.setChecked(false);
		activity.femaleRadio.setChecked(true);
		activity.gender = 0;
	}
}
