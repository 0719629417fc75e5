package com.zalridex.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zalridex.mobile.R;

/**
 * A ListView whose first header holds a LoadingLayout, folded away by a negative top margin, above
 * the caller's header, so that the two take one list position. Pulled
 * down from the top and let go once the header is fully out, it shows progress and calls the pull
 * listener; onLoadComplete folds it away again. With no pull listener, a let-go folds it away.
 */
public class PullListView extends ListView {
	private static final int PULL_TO_REFRESH = 0;
	private static final int RELEASE_TO_REFRESH = 1;
	private static final int REFRESHING = 2;

	private LoadingLayout headerLayout;
	private LinearLayout headerContainer;
	private int headerHeight;
	private int state = PULL_TO_REFRESH;
	private ScrollFinishedListener pullListener;
	private float startY;
	private boolean pulling;

	public PullListView(Context context) {
		super(context);
		init(context);
	}

	public PullListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		headerLayout = new LoadingLayout(context, 1, context.getString(R.string.pull_to_refresh_refreshing_label),
				context.getString(R.string.pull_to_refresh_pull_label),
				context.getString(R.string.pull_to_refresh_release_label));
		headerLayout.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		headerHeight = headerLayout.getMeasuredHeight();
		headerContainer = new LinearLayout(context);
		headerContainer.setOrientation(LinearLayout.VERTICAL);
		headerContainer.addView(headerLayout);
		setHeaderOffset(-headerHeight);
		addHeaderView(headerContainer, null, false);
	}

	/**
	 * Adds a header below the pull header, in the same list position.
	 */
	public final void addHeader(View header) {
		headerContainer.addView(header);
	}

	public final void bindAdapter(ListAdapter adapter) {
		setAdapter(adapter);
	}

	public final void setOnPullListener(ScrollFinishedListener listener) {
		pullListener = listener;
	}

	/**
	 * Shows the header with its progress while a load runs.
	 */
	public final void startLoading() {
		state = REFRESHING;
		setHeaderOffset(0);
		headerLayout.showProgress();
	}

	public final void onLoadComplete() {
		state = PULL_TO_REFRESH;
		setHeaderOffset(-headerHeight);
		headerLayout.showArrow();
	}

	private void setHeaderOffset(int top) {
		// A top margin, since a FrameLayout lays its children out at no less than zero padding.
		((LinearLayout.LayoutParams) headerLayout.getLayoutParams()).topMargin = top;
		headerLayout.requestLayout();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			pulling = state != REFRESHING && getFirstVisiblePosition() == 0;
			startY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (pulling) {
				int pull = (int) ((event.getY() - startY) / 2);
				if (pull > 0) {
					setHeaderOffset(pull - headerHeight);
					if (state == PULL_TO_REFRESH && pull > headerHeight) {
						state = RELEASE_TO_REFRESH;
						headerLayout.flipUp();
					} else if (state == RELEASE_TO_REFRESH && pull <= headerHeight) {
						state = PULL_TO_REFRESH;
						headerLayout.flipDown();
					}
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (pulling) {
				pulling = false;
				if (state == RELEASE_TO_REFRESH && pullListener != null) {
					startLoading();
					pullListener.onScrollFinished();
				} else {
					if (state == RELEASE_TO_REFRESH) {
						headerLayout.flipDown();
					}
					onLoadComplete();
				}
			}
			break;
		}
		return super.onTouchEvent(event);
	}
}
