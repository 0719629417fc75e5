/*
 * On done, broadcasts activity.gender under "broad_modify_gender", then closes the activity with a
 * right-to-left transition. Gender is 1 for male and 0 for female, as the select listeners set it.
 */
package com.zalridex.mobile.activity;

import android.content.Intent;

import com.zalridex.mobile.R;

// Broadcasts the chosen gender
final class GenderDoneAction implements ActionCallback {

	final SettingInputActivity activity;

	GenderDoneAction(SettingInputActivity settingInputActivity) {
		super();
		activity = settingInputActivity;
	}

	@Override
	public void onDone() {
		Intent broadIntent = new Intent();
		broadIntent.setAction("broad_modify_gender");
		broadIntent.putExtra("gender",activity.gender);
		activity.sendBroadcast(broadIntent);
		// The broadcast is sent before finish(), while the activity is still the live Context
		// sending it.
		activity.finish();
		activity.overridePendingTransition(R.anim.righttoleft_in, R.anim.righttoleft_out);
	}

}
