package com.zalridex.mobile.home;

import android.widget.ListView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.activity.TaskActivity;
import com.zalridex.mobile.view.PullToRefreshListView;

import org.robolectric.Robolectric;

/** What the home screen's tests share: the screen, as a logged-in user (TestSupport.logIn) reaches it. */
final class Home {

	private Home() {
	}

	static TaskActivity start() {
		return Robolectric.buildActivity(TaskActivity.class).setup().get();
	}

	/** The task feed's list (the chat page's row_list). */
	static ListView feed(TaskActivity activity) {
		return ((PullToRefreshListView) activity.findViewById(R.id.row_list)).getRefreshableView();
	}
}
