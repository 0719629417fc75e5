/*
 * On item 0, flips the static newMsgNotifyMethod and saves the new value under
 * "new_msg_notify_method". The label then shows sound_vibration for 1 or just_sound for 0.
 */
package com.zalridex.mobile.activity;

import com.zalridex.mobile.R;
import com.zalridex.mobile.util.ItemSelectListener;

// Switches the new message notify method between its two settings
final class NotifyMethodToggleListener implements ItemSelectListener {

	final SettingEditActivity starter;

	NotifyMethodToggleListener(SettingEditActivity activity) {
		super();
		this.starter = activity;
	}

	@Override
	public void onItemSelected(int index) {
		switch (index) {
		case 0:
			// Any value other than 0 is treated as set and switched to 0.
			if (SettingEditActivity.newMsgNotifyMethod == 0) {

				// The preference is written before the static field changes; both end up holding
				// the same value.
				starter.accountPrefs.edit()
						.putInt("new_msg_notify_method", 1).commit();
				starter.notifyMethodText.setText(starter
						.getString(R.string.sound_vibration));
				SettingEditActivity.newMsgNotifyMethod = 1;
			} else {
				starter.accountPrefs.edit()
						.putInt("new_msg_notify_method", 0).commit();
				starter.notifyMethodText.setText(starter
						.getString(R.string.just_sound));
				SettingEditActivity.newMsgNotifyMethod = 0;
			}
			break;
		}
	}

}
