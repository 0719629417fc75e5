/*
 * Looks up the accounts bound to the entered mobile login in the background and posts a code to
 * the handler. It posts 1 with the user set when exactly one account matches, and 4 when several
 * match. It posts 2 with a message when none match or the list is null, 3 on an exception, and 0
 * without network.
 */
package com.zalridex.mobile.activity;

import android.os.Message;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.util.CommonUtil;

final class MobileLoginRunnable implements Runnable {
	final LoginActivity activity;

	MobileLoginRunnable(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Message msg = new Message();
		boolean network = CommonUtil.isNetworkAvailable(activity);
		if (!network) {
			msg.what = 0;
			activity.handler.sendMessage(msg);
		} else {
			ApiClient api = new ApiClient(activity);
			try {
				activity.users = api.fetchLoginAccounts(activity.loginType,
						activity.username);
				// users is kept on the activity so the account picker can index it when code 4
				// leads to a choice.
				if (activity.users != null && activity.users.size() == 1) {
					activity.user = activity.users.get(0);
					msg.what = 1;
				} else if (activity.users != null && activity.users.size() > 1) {
					msg.what = 4;
				} else if (activity.users != null && activity.users.size() == 0) {
					activity.loginSource = activity.getString(R.string.password_error);
					msg.what = 2;
				} else {
					activity.loginSource = activity.getString(R.string.network_error);
					msg.what = 2;
				}
			} catch (Exception e) {
				msg.what = 3;
			}
			activity.handler.sendMessage(msg);
		}
	}
}
