/*
 * Copies each DatePicker change into the activity's birth fields, derives the star sign with
 * CommonUtil.getConstellation and shows it; ShareStarAction later reads these fields.
 */
package com.zalridex.mobile.activity;

import android.widget.DatePicker;

import com.zalridex.mobile.R;
import com.zalridex.mobile.util.CommonUtil;

// Stores the picked birthday and shows its star sign
final class DatePickedListener implements DatePicker.OnDateChangedListener {

	DatePickedListener(SettingInputActivity inputActivity) {
		super();
		starter = inputActivity;
	}

	final SettingInputActivity starter;

	@Override
	public void onDateChanged(DatePicker datePicker, int year, int monthOfYear,
			int dayOfMonth) {
		starter.birthYear = year;
		// DatePicker months start at 0, so picking March gives monthOfYear 2 and birthMonth 3.
		starter.birthMonth = monthOfYear + 1;
		starter.birthDay = dayOfMonth;
		starter.birthdayString = CommonUtil.getConstellation(starter.birthMonth,
				starter.birthDay);
		starter.birthdayText.setText(starter.getString(R.string.user_star) + starter.birthdayString);
	}
}
