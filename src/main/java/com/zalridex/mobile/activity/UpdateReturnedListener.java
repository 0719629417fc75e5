/*
 * Turns the status of an update check into UI: an update dialog with the returned UpdateResponse,
 * a toast for "no update" or "time out", and nothing for the other statuses.
 */
package com.zalridex.mobile.activity;

import android.widget.Toast;

import com.zalridex.mobile.R;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

//Class used for receive notify after umeng task return
final class UpdateReturnedListener implements UmengUpdateListener {
	final SettingEditActivity activity;

	UpdateReturnedListener(SettingEditActivity settingEditActivity) {
		super();
		this.activity = settingEditActivity;
	}

	@Override
	public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
		switch (updateStatus) {
		case 0: // has update
			UmengUpdateAgent.showUpdateDialog(activity, updateInfo);
			break;
		case 1: // has no update
			Toast.makeText(
					activity,
					activity.getString(R.string.upadte_no),
					Toast.LENGTH_SHORT).show();
			break;
		case 2: // none wifi
			// No toast when not on wifi, and statuses above 3 match no case and show nothing.
			break;
		case 3: // time out
			Toast.makeText(
					activity,
					activity.getString(R.string.upadte_time_out),
					Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
