/*
 * Picks the first screen after a one-second pause. If loginSuccess is false it opens
 * LoginActivity; otherwise it opens GuideViewActivity when guideShown is set, or TaskActivity when
 * it is not. It then slides the new screen in and finishes the loading activity.
 */
package com.zalridex.mobile.activity;

import android.content.Intent;

import com.zalridex.mobile.R;

final class InitRunnable implements Runnable {
	final LoadingActivity activity;

	InitRunnable(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Intent mainIntent = null;
			// An interrupt during the pause skips all the navigation below, so the loading screen
			// stays up.
			Thread.sleep(1000);
			mainIntent = new Intent();
			if (activity.loginSuccess) {
				if (activity.guideShown) {
					mainIntent.setClass(activity.getApplicationContext(),
							GuideViewActivity.class);
				} else {
					mainIntent.setClass(activity.getApplicationContext(),
							TaskActivity.class);
				}
			} else {
				mainIntent.setClass(activity.getApplicationContext(),
						LoginActivity.class);
			}
			activity.startActivity(mainIntent);
			activity.overridePendingTransition(R.anim.slide_in_right,
					R.anim.slide_out_left);
			activity.finish();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
