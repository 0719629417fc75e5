/*
 * Serves the guide activity's pageViews list to a ViewPager through the older View-container
 * callbacks. Each page object is the View itself: it is added on instantiate and removed on
 * destroy, and no adapter state is saved or restored.
 */
package com.zalridex.mobile.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class GuidePagerAdapter extends PagerAdapter {
	final GuideViewActivity activity;

	GuidePagerAdapter(GuideViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(activity.pageViews.get(position));
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public int getCount() {
		return activity.pageViews.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(activity.pageViews.get(position));
		// Returning the view itself lets isViewFromObject match pages by identity.
		return activity.pageViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}

	@Override
	public void restoreState(Parcelable savedState, ClassLoader classLoader) {
	}

	@Override
	public Parcelable saveState() {
		// Null means the pager has no adapter state to restore.
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}

}
