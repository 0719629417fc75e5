/*
 * Item-selection callback where position 0 reloads the activity's content with a loading bar and
 * any other position does nothing.
 */
package com.zalridex.mobile.activity;

import com.zalridex.mobile.util.ItemSelectListener;

final class TaskRefreshListener implements ItemSelectListener {
	final TaskActivity activity;

	TaskRefreshListener(final TaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(final int position) {
		switch (position) {
			case 0:
				this.activity.loadWithLoadingBar();
				break;
			default:
				break;
		}
	}
}
