package com.zalridex.mobile.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Shows the university picked in CityListActivity / UniversityListActivity, which broadcast it
 * under the action "SearchActivity" with the extra "university".
 */
final class SearchFinishReceiver extends BroadcastReceiver {

	final SearchActivity activity;

	SearchFinishReceiver(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if ("SearchActivity".equals(intent.getAction())) {
			activity.universityText.setText(intent.getStringExtra("university"));
		}
	}
}
