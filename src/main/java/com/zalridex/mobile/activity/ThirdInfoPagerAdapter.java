/*
 * Shows the activity's pageViews list in a ViewPager, adding and removing the same view objects it
 * stores. Page state is not saved or restored.
 */
package com.zalridex.mobile.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class ThirdInfoPagerAdapter extends PagerAdapter {

	final ThirdInfoActivity	activity;

	private ThirdInfoPagerAdapter(ThirdInfoActivity outerInstance) {
		this.activity = outerInstance;
	}

	/**
	 * The byte argument is ignored; this only forwards to the private constructor.
	 */
	ThirdInfoPagerAdapter(ThirdInfoActivity outerInstance, byte unused) {
		this(outerInstance);
	}

	// 获取滑动界面数量
	@Override
	public final int getCount() {
		return activity.pageViews.size();
	}

	// 判断是否由对象生成界面
	@Override
	public final boolean isViewFromObject(View arg0, Object arg1) {
		// Identity works because instantiateItem returns the page view itself as the key object.
		return arg0 == arg1;
	}

	// 销毁Item
	@Override
	public final void destroyItem(View container, int position,
	        Object object) {
		((ViewPager) container)
		        .removeView(activity.pageViews.get(position));
	}

	// 实例化Item
	@Override
	public final Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(activity.pageViews
		        .get(position));
		// The returned key is the added view, which isViewFromObject later matches by reference.
		return activity.pageViews.get(position);
	}

	@Override
	public final void restoreState(Parcelable state,
	        ClassLoader loader) {
	}

	@Override
	public final Parcelable saveState() {
		// Returning null together with the empty restoreState means the pager keeps no adapter
		// state across recreation.
		return null;
	}

	@Override
	public final void startUpdate(View container) {
	}

	@Override
	public final void finishUpdate(View container) {
	}
}
