package com.zalridex.mobile.activity;

import android.widget.RadioGroup;

import com.zalridex.mobile.R;

/**
 * The task / user tabs: which result screen the search opens, and the input's hint.
 */
final class SearchTypeChangeListener implements RadioGroup.OnCheckedChangeListener {

	final SearchActivity activity;

	SearchTypeChangeListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.isTaskSearch = checkedId == activity.taskRadio.getId();
		activity.keywordInput.setHint(activity.getString(activity.isTaskSearch ? R.string.search_input_tip_task
				: R.string.search_input_tip_user));
	}
}
