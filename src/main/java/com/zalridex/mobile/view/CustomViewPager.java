/*
 * A ViewPager whose touch paging can be switched off: lockSwipe clears a flag, and both touch
 * hooks then return false instead of delegating, so the pager neither intercepts child touches nor
 * handles drags.
 */
package com.zalridex.mobile.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 滑动控制viewpager
 */
public class CustomViewPager extends ViewPager {
	private boolean swipeEnabled = true;

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 设置不能滑动
	 */
	public final void lockSwipe() {
		swipeEnabled = false;
	}

	/* (非 Javadoc)
	 * @see android.support.v4.view.ViewPager#onInterceptTouchEvent(android.view.MotionEvent)
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// While locked, returning false leaves every touch to the children.
		return swipeEnabled ? super.onInterceptTouchEvent(event) : false;
	}

	/* (非 Javadoc)
	 * @see android.support.v4.view.ViewPager#onTouchEvent(android.view.MotionEvent)
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return swipeEnabled ? super.onTouchEvent(event) : false;
	}
}
