package com.zalridex.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * A pull-to-refresh ListView. The load-more listener is called when the list comes to rest on its
 * last item.
 */
public class PullToRefreshListView extends PullToRefreshBase implements LoadMoreListener {
	private PullReleaseListener loadMoreListener;

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected View createRefreshableView(Context context, AttributeSet attrs) {
		InnerListView list = new InnerListView(this, context, attrs);
		// The attributes carry this view's id; the inner list takes the framework's list id.
		list.setId(android.R.id.list);
		list.setOnScrollListener(new LoadMoreScrollListener(this));
		return list;
	}

	public final ListView getRefreshableView() {
		return (ListView) refreshableView;
	}

	public final void setOnLoadMoreListener(PullReleaseListener listener) {
		loadMoreListener = listener;
	}

	/**
	 * Refreshes by pulling down from the top (the default).
	 */
	public final void setPullLoadMode() {
		mode = MODE_PULL_DOWN_TO_REFRESH;
	}

	@Override
	public final void onLoadMore() {
		if (loadMoreListener != null) {
			loadMoreListener.onPullRelease();
		}
	}

	@Override
	protected boolean isReadyForPull() {
		ListView list = getRefreshableView();
		if (list.getCount() == 0) {
			return true;
		}
		if (list.getFirstVisiblePosition() != 0) {
			return false;
		}
		View first = list.getChildAt(0);
		return first == null || first.getTop() >= 0;
	}
}
