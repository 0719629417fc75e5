/*
 * Runs the email login off the UI thread and reports the outcome to the activity's handler as a
 * code: 0 for no network, 1 when the server answers "success", 2 for any other status, 3 for an
 * exception.
 */
package com.zalridex.mobile.activity;

import android.os.Message;

import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.util.CommonUtil;

final class EmailLoginRunnable implements Runnable {
	final LoginActivity activity;

	EmailLoginRunnable(LoginActivity activity) {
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
				String status = api.login(activity.loginType, activity.username,
						activity.password);
				if ("success".equals(status)) {
					msg.what = 1;
				} else {
					msg.what = 2;
					// The status text itself becomes the message that LoginHandler case 2 shows in
					// a toast.
					activity.loginSource = status;
				}
			} catch (Exception e) {
				msg.what = 3;
			}
			activity.handler.sendMessage(msg);
		}
	}
}
