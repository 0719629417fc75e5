/*
 * Lays children out in a grid of fixed 100 by 30 pixel cells, filling each row left to right
 * before moving down. onMeasure caps every child at the cell size and asks for one cell width and
 * one cell height per child. onLayout derives the column count from the final width and centres
 * each child in its cell.
 */
package com.zalridex.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class LineBreakLayout extends ViewGroup {

	private int cellWidth = 100;
	private int cellHeight = 30;

	public LineBreakLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public LineBreakLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/* (非 Javadoc)
	 * @see android.view.ViewGroup#onLayout(boolean, int, int, int, int)
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		final int cellWidth = this.cellWidth;
		final int cellHeight = this.cellHeight;
		// A width of 350 gives 3 columns, so the fourth child starts a second row at top 30; a
		// width under 100 gives 0 columns, and every child gets its own row.
		int columns = (r - l) / cellWidth;
		if (columns < 0) {
			columns = 1;
		}

		int left = 0;
		int top = 0;
		int cols = 0;

		int childIdx = 0;
		final int childcount = getChildCount();

		View view;
		int cw;
		int ch;
		int cl;
		int ct;

		while (childIdx < childcount) {
			view = getChildAt(childIdx);
			cw = view.getMeasuredWidth();
			ch = view.getMeasuredHeight();
			// A child 60 by 20 sits at offset (20, 5) within its cell.
			cl = (cellWidth - cw) / 2 + left;
			ct = (cellHeight - ch) / 2 + top;

			view.layout(cl, ct, cl + cw, ct + ch);
			childIdx++;
			if (cols >= columns - 1) {
				cols = 0;
				left = 0;
				top += cellHeight;
			} else {
				cols++;
				left += cellWidth;
			}
		}
	}

	/* (非 Javadoc)
	 * @see android.view.ViewGroup#onMeasure(int, int)
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int cellWidthSpec = MeasureSpec.makeMeasureSpec(this.cellWidth, MeasureSpec.AT_MOST);
		final int cellHeightSpec = MeasureSpec.makeMeasureSpec(this.cellHeight, MeasureSpec.AT_MOST);
		final int count = getChildCount();
		int index = 0;
		while (index < count) {
			getChildAt(index).measure(cellWidthSpec, cellHeightSpec);
			index++;
		}

		setMeasuredDimension(resolveSize(this.cellWidth * count, widthMeasureSpec),
				resolveSize(this.cellHeight * count, heightMeasureSpec));
	}
}
