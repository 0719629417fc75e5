/*
 * Starts a new UserInfoLoadTask for the activity on each onRefresh call, passing byte 0 and an
 * empty argument array.
 */
package com.zalridex.mobile.activity;

final class ItemRefreshListener implements
		com.zalridex.mobile.view.RefreshListener {

	final UserIndexActivity	activity;

	ItemRefreshListener(UserIndexActivity outerInstance) {
		this.activity = outerInstance;
	}

	@Override
	public final void onRefresh() {
		(new UserInfoLoadTask(activity, (byte) 0))
				.execute(new String[0]);
	}
}
