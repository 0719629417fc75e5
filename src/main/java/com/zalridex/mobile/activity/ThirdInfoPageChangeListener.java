/*
 * Tracks the selected page in the activity's pageIndex. On the last page it focuses the name input
 * and sets the title to you_name. With three pages, that happens at index 2.
 */
package com.zalridex.mobile.activity;

import android.support.v4.view.ViewPager;

import com.zalridex.mobile.R;

final class ThirdInfoPageChangeListener implements ViewPager.OnPageChangeListener {

	final ThirdInfoActivity	activity;

	ThirdInfoPageChangeListener(ThirdInfoActivity outerInstance) {
		this.activity = outerInstance;
	}

	@Override
	public final void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public final void onPageScrolled(int arg0,
	        float arg1, int arg2) {
	}

	@Override
	public final void onPageSelected(int position) {
		activity.pageIndex = position;
		// 标题更新
		if (activity.pageIndex == activity.pageViews.size() - 1) {
			activity.nameInput.requestFocus();
			activity.titleText.setText(activity.getString(R.string.you_name));
		}
	}
}
