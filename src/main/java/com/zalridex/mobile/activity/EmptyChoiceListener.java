/*
 * Item-selection callback for a TaskActivity that ignores every position it is given and changes
 * no state.
 */
package com.zalridex.mobile.activity;

import com.zalridex.mobile.util.ItemSelectListener;

final class EmptyChoiceListener implements ItemSelectListener {
	final TaskActivity activity;

	EmptyChoiceListener(final TaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(final int position) {
	}
}
