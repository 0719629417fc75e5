package com.zalridex.mobile.activity;

import android.content.Intent;
import android.view.View;

import com.zalridex.mobile.R;

/**
 * Opens the university picker for the search. The choice comes back as the "SearchActivity"
 * broadcast, so the receiver is registered first (once).
 */
final class UniversityClickListener implements View.OnClickListener {

	final SearchActivity activity;

	UniversityClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (!activity.receiverRegistered) {
			SearchActivity.registerSearchReceiver(activity);
		}
		Intent intent = new Intent(activity, CityListActivity.class);
		intent.putExtra("source", "SearchActivity");
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
	}
}
