package com.zalridex.mobile.activity;

import com.zalridex.mobile.R;
import com.zalridex.mobile.util.ItemSelectListener;

// Turns new message notifications on or off and stores the choice
final class NotificationToggleListener implements ItemSelectListener {

	final SettingEditActivity starter;

	NotificationToggleListener(SettingEditActivity activity) {
		super();
		this.starter = activity;
	}

	@Override
	public void onItemSelected(int index) {
		// Only index 0 acts; any other index is ignored.
		switch (index) {
		case 0:
			// The field and the stored "message_notification" value flip together.
			starter.messageNotification = !starter.messageNotification;
			starter.accountPrefs.edit()
					.putBoolean("message_notification", starter.messageNotification).commit();
			if (starter.messageNotification) {
				starter.notificationText.setText(starter.getString(R.string.on_notification));
			} else {
				starter.notificationText.setText(starter.getString(R.string.off_notification));
			}
			break;
		}
	}

}
