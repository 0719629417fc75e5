/*
 * Starts a GroupsLoadTask on a load-more callback only while the activity's firstLoad flag is set;
 * otherwise the callback does nothing.
 */
package com.zalridex.mobile.activity;

import com.zalridex.mobile.view.LoadMoreListener;

final class UserGroupsLoadListener implements
		LoadMoreListener {

	final UserIndexActivity	activity;

	UserGroupsLoadListener(UserIndexActivity outerInstance) {
		this.activity = outerInstance;
	}

	@Override
	public final void onLoadMore() {
		// 首次启动加载内容
		if (activity.firstLoad) {
			// 获取当前所在群组
			new GroupsLoadTask(activity).execute(new String[0]);
		}
	}

}
