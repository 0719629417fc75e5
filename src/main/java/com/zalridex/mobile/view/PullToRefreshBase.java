package com.zalridex.mobile.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalridex.mobile.R;

/**
 * Wraps a scrolling view under a LoadingLayout header kept above the top edge. Pulled down while
 * the view is at its top, the header comes into sight; let go once it is fully out, the header
 * shows progress and the refresh listener is called. onRefreshComplete hides it again.
 */
public abstract class PullToRefreshBase extends LinearLayout {
	static final int PULL_TO_REFRESH = 0;
	static final int RELEASE_TO_REFRESH = 1;
	static final int REFRESHING = 2;
	/**
	 * Pulling down from the top; LoadingLayout's mode 2 (the up arrow) is pulling up at the end.
	 */
	static final int MODE_PULL_DOWN_TO_REFRESH = 1;
	/**
	 * The header moves half as far as the finger.
	 */
	private static final float FRICTION = 2.0f;

	View refreshableView;
	private LoadingLayout headerLayout;
	private int headerHeight;
	private int state = PULL_TO_REFRESH;
	int mode = MODE_PULL_DOWN_TO_REFRESH;
	private RefreshListener refreshListener;
	private final Handler handler = new Handler();
	private SmoothScrollRunnable smoothScrollRunnable;
	private int touchSlop;
	private float initialMotionY, lastMotionY, lastMotionX;
	private boolean isBeingDragged;

	public PullToRefreshBase(Context context) {
		super(context);
		init(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		setOrientation(LinearLayout.VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		headerLayout = new LoadingLayout(context, mode, context.getString(R.string.pull_to_refresh_refreshing_label),
				context.getString(R.string.pull_to_refresh_pull_label),
				context.getString(R.string.pull_to_refresh_release_label));
		addView(headerLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		headerLayout.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		headerHeight = headerLayout.getMeasuredHeight();
		refreshableView = createRefreshableView(context, attrs);
		// The attributes' visibility is this view's own: the wrapped view shows whenever this one does.
		refreshableView.setVisibility(View.VISIBLE);
		addView(refreshableView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// The negative top padding keeps the header above the visible area.
		setPadding(0, -headerHeight, 0, 0);
	}

	/**
	 * The wrapped view, made from this view's attributes.
	 */
	protected abstract View createRefreshableView(Context context, AttributeSet attrs);

	/**
	 * True when the wrapped view is scrolled to its top, so a pull down moves the header.
	 */
	protected abstract boolean isReadyForPull();

	public final void setOnRefreshListener(RefreshListener listener) {
		refreshListener = listener;
	}

	public final boolean isRefreshing() {
		return state == REFRESHING;
	}

	/**
	 * Shows the header with its progress, as while a pulled refresh runs; the listener is not
	 * called.
	 */
	public final void setRefreshing() {
		state = REFRESHING;
		headerLayout.showProgress();
		smoothScrollTo(-headerHeight);
	}

	/**
	 * Hides the header again once the refresh is done.
	 */
	public final void onRefreshComplete() {
		if (state != PULL_TO_REFRESH) {
			state = PULL_TO_REFRESH;
			isBeingDragged = false;
			headerLayout.showArrow();
			smoothScrollTo(0);
		}
	}

	/**
	 * Hands an empty view set on the wrapped list to the list itself.
	 */
	final void updateEmptyView(View emptyView) {
		((EmptyViewListener) refreshableView).onEmptyViewChanged(emptyView);
	}

	final void setScrollOffset(int y) {
		scrollTo(0, y);
	}

	private void smoothScrollTo(int y) {
		if (smoothScrollRunnable != null) {
			smoothScrollRunnable.stop();
		}
		if (getScrollY() != y) {
			smoothScrollRunnable = new SmoothScrollRunnable(this, handler, getScrollY(), y);
			handler.post(smoothScrollRunnable);
		}
	}

	private boolean canPull() {
		return state != REFRESHING && mode == MODE_PULL_DOWN_TO_REFRESH && isReadyForPull();
	}

	/**
	 * Starts a drag once the finger has moved down past the touch slop, more down than sideways.
	 */
	private void checkDragStart(MotionEvent event) {
		float y = event.getY();
		float dy = y - lastMotionY;
		if (canPull() && dy > touchSlop && dy > Math.abs(event.getX() - lastMotionX)) {
			lastMotionY = y;
			isBeingDragged = true;
		}
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
			isBeingDragged = false;
			return false;
		}
		if (action != MotionEvent.ACTION_DOWN && isBeingDragged) {
			return true;
		}
		if (action == MotionEvent.ACTION_DOWN) {
			lastMotionY = initialMotionY = event.getY();
			lastMotionX = event.getX();
			isBeingDragged = false;
		} else if (action == MotionEvent.ACTION_MOVE) {
			checkDragStart(event);
		}
		return isBeingDragged;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (canPull()) {
				lastMotionY = initialMotionY = event.getY();
				lastMotionX = event.getX();
				return true;
			}
			return false;
		case MotionEvent.ACTION_MOVE:
			if (!isBeingDragged) {
				checkDragStart(event);
			}
			if (isBeingDragged) {
				lastMotionY = event.getY();
				pullEvent();
				return true;
			}
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			if (isBeingDragged) {
				isBeingDragged = false;
				if (state == RELEASE_TO_REFRESH && refreshListener != null) {
					setRefreshing();
					refreshListener.onRefresh();
				} else {
					state = PULL_TO_REFRESH;
					smoothScrollTo(0);
				}
				return true;
			}
			break;
		}
		return false;
	}

	/**
	 * Moves the header with the finger and flips the arrow where the header is fully out.
	 */
	private void pullEvent() {
		int offset = Math.round(Math.min(initialMotionY - lastMotionY, 0) / FRICTION);
		setScrollOffset(offset);
		if (state == PULL_TO_REFRESH && -offset > headerHeight) {
			state = RELEASE_TO_REFRESH;
			headerLayout.flipUp();
		} else if (state == RELEASE_TO_REFRESH && -offset <= headerHeight) {
			state = PULL_TO_REFRESH;
			headerLayout.flipDown();
		}
	}
}
