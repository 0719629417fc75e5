package com.zalridex.mobile.activity;

import android.view.View;

/**
 * A tapped keyword of the keyword cloud: SearchActivity.onClick puts a TextView's text into the
 * input and searches it.
 */
final class KeywordClickListener implements View.OnClickListener {

	final SearchActivity activity;

	KeywordClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.onClick(v);
	}
}
