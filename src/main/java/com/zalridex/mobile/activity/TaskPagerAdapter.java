/*
 * Serves the activity's prebuilt pages list to a ViewPager. Each page view is added to the
 * container when instantiated and removed when destroyed. Each view also serves as its own key,
 * which is why isViewFromObject compares by identity. No state is saved or restored.
 */
package com.zalridex.mobile.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

// Pager adapter
final class TaskPagerAdapter extends PagerAdapter {
	final TaskActivity activity;

	TaskPagerAdapter(final TaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void destroyItem(final View container, final int position,
			final Object object) {
		((ViewPager) container).removeView(activity.pages
				.get(position));
	}

	@Override
	public final void finishUpdate(final View container) {
	}

	@Override
	public final int getCount() {
		// The count follows activity.pages, so the pager only sees changes to that list after
		// notifyDataSetChanged is called on this adapter.
		return activity.pages.size();
	}

	@Override
	public final Object instantiateItem(final View container, final int position) {
		((ViewPager) container).addView(activity.pages.get(position));
		return activity.pages.get(position);
	}

	@Override
	public final boolean isViewFromObject(final View view, final Object object) {
		return view == object;
	}

	@Override
	public final void restoreState(final Parcelable state,
			final ClassLoader loader) {
	}

	@Override
	public final Parcelable saveState() {
		return null;
	}

	@Override
	public final void startUpdate(final View container) {
	}
}
