/*
 * When choice 0 is picked, opens LoginActivity, finishes this screen and plays the back
 * transition; any other index does nothing.
 */
package com.zalridex.mobile.activity;

import android.content.Intent;

import com.zalridex.mobile.R;
import com.zalridex.mobile.util.ItemSelectListener;

final class ThirdInfoLoginRedirectListener implements ItemSelectListener {

	final ThirdInfoActivity	activity;

	ThirdInfoLoginRedirectListener(ThirdInfoActivity outerInstance) {
		this.activity = outerInstance;
	}

	@Override
	public final void onItemSelected(int index) {
		switch (index) {
			// Case 0 falls into default, whose break only ends the switch.
			case 0:
				// 跳转到登陆
				Intent intent = new Intent(activity, LoginActivity.class);
				// finish is called after startActivity, and overridePendingTransition after
				// finish, so the back animation applies to this exit.
				activity.startActivity(intent);
				// 结束当前Activity
				activity.finish();
				// 切换动画
				activity.overridePendingTransition(
				        R.anim.activity_back_enter_ios,
				        R.anim.activity_back_exit_ios);
			default:
				break;
		}
	}

}
