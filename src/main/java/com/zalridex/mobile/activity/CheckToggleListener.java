/*
 * Handles taps on the anonymous radio. Unverified users get a toast and an unchecked radio; for
 * others, each tap flips the anonymous flag that SubmitCommentTask sends as 1 or 0.
 */
package com.zalridex.mobile.activity;

import android.view.View;
import android.widget.Toast;

import com.zalridex.mobile.R;

// Toggles anonymous posting, which only verified users may use
final class CheckToggleListener implements View.OnClickListener {

	CheckToggleListener(SettingInputActivity activity) {
		super();
		starter = activity;
	}

	final SettingInputActivity starter;

	@Override
	public void onClick(View v) {
		// With verifiedFlag 0 the radio is forced off and anonymous keeps its value.
		if (starter.verifiedFlag == 0) {
			Toast.makeText(starter, starter.getString(R.string.only_renzheng_can_anonymous), Toast.LENGTH_SHORT).show();
			starter.qiaoRadio.setChecked(false);
			return;
		}
		// The radio is set by hand on each tap so it always matches the anonymous field.
		if (starter.anonymous == false) {
			starter.qiaoRadio.setChecked(true);
			starter.anonymous = true;
		} else {
			starter.qiaoRadio.setChecked(false);
			starter.anonymous = false;
		}
	}

}
