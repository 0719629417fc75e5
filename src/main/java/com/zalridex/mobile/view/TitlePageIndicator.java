package com.zalridex.mobile.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPagerIndicator's TitlePageIndicator with a mark after each title whose flag is set in the
 * array given to setPoints (MessageActivity's unread tabs). The array is kept, not copied: after
 * changing it, call notifyDataSetChanged to redraw.
 */
public class TitlePageIndicator extends com.viewpagerindicator.TitlePageIndicator {

	private boolean[] points;
	private ViewPager pager;
	private int currentPage;
	private float pageOffset;
	private final Paint textPaint = new Paint();
	private final Paint pointPaint = new Paint();

	public TitlePageIndicator(Context context) {
		this(context, null);
	}

	public TitlePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		textPaint.setAntiAlias(true);
		pointPaint.setAntiAlias(true);
		pointPaint.setColor(Color.RED);
	}

	public void setPoints(boolean[] points) {
		this.points = points;
		invalidate();
	}

	@Override
	public void setViewPager(ViewPager view) {
		super.setViewPager(view);
		pager = view;
	}

	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(item);
		currentPage = item;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		currentPage = position;
		pageOffset = positionOffset;
		super.onPageScrolled(position, positionOffset, positionOffsetPixels);
	}

	@Override
	public void onPageSelected(int position) {
		if (pageOffset == 0) {
			currentPage = position;
		}
		super.onPageSelected(position);
	}

	/**
	 * Places each title as the indicator does (the current one centred, the others pushed to the
	 * sides) and draws a dot at the top right of the marked ones.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (points == null || pager == null || pager.getAdapter() == null) {
			return;
		}
		textPaint.setTextSize(getTextSize());
		textPaint.setTypeface(getTypeface());
		textPaint.setFakeBoldText(isSelectedBold());
		float radius = getResources().getDisplayMetrics().density * 3;
		int width = getWidth();
		float leftClip = getClipPadding();
		float rightClip = width - getClipPadding();
		int count = Math.min(points.length, pager.getAdapter().getCount());
		for (int i = 0; i < count; i++) {
			if (!points[i]) {
				continue;
			}
			CharSequence title = pager.getAdapter().getPageTitle(i);
			float w = title == null ? 0 : textPaint.measureText(title, 0, title.length());
			float left = width / 2f - w / 2f + (i - currentPage - pageOffset) * width;
			if (left < leftClip) {
				left = leftClip;
			}
			if (left + w > rightClip) {
				left = rightClip - w;
			}
			canvas.drawCircle(left + w + radius * 2, getTopPadding() + radius, radius, pointPaint);
		}
	}
}
