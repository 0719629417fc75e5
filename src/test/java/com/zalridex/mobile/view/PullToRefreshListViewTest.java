package com.zalridex.mobile.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshListViewTest {
	private int refreshes;

	@Test
	public void releasedPastTheHeaderItRefreshesAndShortOfItNot() {
		PullToRefreshListView list = new PullToRefreshListView(RuntimeEnvironment.getApplication());
		list.setOnRefreshListener(new RefreshListener() {
			@Override
			public void onRefresh() {
				refreshes++;
			}
		});

		drag(list, 60);
		assertFalse(list.isRefreshing());
		assertEquals(0, refreshes);

		drag(list, 600);
		assertTrue(list.isRefreshing());
		assertEquals(1, refreshes);

		list.onRefreshComplete();
		assertFalse(list.isRefreshing());
	}

	/** Down at the top, moving down by distance pixels, up. */
	private static void drag(PullToRefreshListView list, int distance) {
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
		for (int y = 10; y <= 10 + distance; y += 10) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 10 + distance, 0));
	}
}
