/*
 * Pages through a fixed list of prebuilt views, with a title for each page. instantiateItem adds
 * the view at a position to the ViewPager and returns that same view as the page key, so
 * isViewFromObject compares by identity; destroyItem removes it again.
 */
package com.zalridex.mobile.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class TitlePagerAdapter extends PagerAdapter {
	private List<View> views;
	private ArrayList<String> titles;

	public TitlePagerAdapter(List<View> views, ArrayList<String> titles) {
		this.views = views;
		this.titles = titles;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(views.get(position));
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// titles needs at least as many entries as views, because positions run up to views.size()
		// minus one.
		return titles.get(position);
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(views.get(position));
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Parcelable saveState() {
		return null;
	}
}
