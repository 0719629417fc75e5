/*
 * On done, broadcasts the birthday packed into one int, plus the star sign, under
 * "broad_modify_star", then closes the activity.
 */
package com.zalridex.mobile.activity;

import android.content.Intent;

import com.zalridex.mobile.R;

// Broadcasts the chosen birthday and star sign
final class ShareStarAction implements ActionCallback {

	final SettingInputActivity activity;

	ShareStarAction(SettingInputActivity settingInputActivity) {
		super();
		activity = settingInputActivity;
	}

	@Override
	public void onDone() {
		// Packs the date as yyyymmdd: 1990, 3, 21 gives 19900321. birthMonth is already 1-based
		// from DatePickedListener.
		int birth = activity.birthYear*10000+activity.birthMonth*100+activity.birthDay;
		Intent broadIntent = new Intent();
		broadIntent.setAction("broad_modify_star");
		broadIntent.putExtra("birthday", birth);
		broadIntent.putExtra("star", activity.birthdayString);
		activity.sendBroadcast(broadIntent);	
		activity.finish();
		activity.overridePendingTransition(R.anim.righttoleft_in, R.anim.righttoleft_out);
	}

}
