/*
 * Returns the tapped university and closes the list. Callers whose source is RegisterActivity or
 * SearchActivity get a broadcast whose action is that source name, with an empty city. Every other
 * caller gets a broad_modify_university broadcast, which UniversityChangeReceiver and
 * UserInfoChangeReceiver handle.
 */
package com.zalridex.mobile.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalridex.mobile.R;

final class UniversityItemClickListener implements AdapterView.OnItemClickListener {

	final UniversityListActivity	activity;

	UniversityItemClickListener(UniversityListActivity outerInstance) {
		this.activity = outerInstance;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
	        int position, long id) {
		// source must be non-null, since equals is called on it.
		if (activity.source.equals("RegisterActivity") || activity.source.equals("SearchActivity")) {
			// 由注册页或搜索页返回
			Intent intent = new Intent();
			intent.setAction(activity.source);
			intent.putExtra("city", "");
			// items is indexed by position, so it must match the list's order.
			intent.putExtra("university",
			        activity.items[position]);
			activity.sendBroadcast(intent);
			activity.finish();
			activity.overridePendingTransition(
			        R.anim.activity_back_enter_ios,
			        R.anim.activity_back_exit_ios);
		}
		else {
			// 广播
			Intent intent = new Intent();
			intent.setAction(
			        "broad_modify_university");
			intent.putExtra("university",
			        activity.items[position]);
			activity.sendBroadcast(intent);
			activity.finish();
			activity.overridePendingTransition(
			        R.anim.activity_back_enter_ios,
			        R.anim.activity_back_exit_ios);
		}
	}

}
