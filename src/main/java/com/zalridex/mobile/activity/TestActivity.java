/*
 * Hosts a pull-to-refresh list whose inner ListView is filled by a PlaceholderGridAdapter.
 */
package com.zalridex.mobile.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.view.PullToRefreshListView;

public class TestActivity extends Activity {
	private PullToRefreshListView refreshList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.localtask_list_async);

		refreshList = (PullToRefreshListView) findViewById(R.id.task_list_refresh);
		// The adapter is set on the wrapped ListView, not on the pull-to-refresh container.
		ListAdapter adapter = new PlaceholderGridAdapter(TestActivity.this, this); 
		ListView actualGridView = refreshList.getRefreshableView();
		actualGridView.setAdapter(adapter);
	}

	@Override
	protected void onDestroy() {
		// Swaps the content view and drops the list reference before teardown.
		setContentView(R.layout.activity_home);
		refreshList = null;
		super.onDestroy();
	}
}
