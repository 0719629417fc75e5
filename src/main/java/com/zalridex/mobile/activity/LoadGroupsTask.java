/*
 * Fetches one page of groups in the background and merges it into the group list activity. The
 * constructor records the request on the activity and, for pageIndex 1, shows the load-more
 * footer. loadGroups reads and advances the activity's shared page counter. onPostExecute ends
 * pull-to-refresh, reports errors, and then appends to or replaces the list. A pageIndex of 0
 * resets paging to page 1 and replaces the existing items.
 */
package com.zalridex.mobile.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.GroupEntity;

import java.util.ArrayList;

final class LoadGroupsTask extends AsyncTask {
	final GroupListActivity activity;
	private int pageIndex;
	private String groupType;
	private Exception error;

	public LoadGroupsTask(GroupListActivity activity, int pageIndex,
			String groupType) {
		super();
		this.activity = activity;
		// Set here and cleared in onPostExecute, so it stays true while a load is pending.
		GroupListActivity.initialized = true;
		this.pageIndex = pageIndex;
		this.groupType = groupType;
		this.activity.keyword = groupType;
		if (this.pageIndex == 1) {
			if (this.activity.loadMoreLayout.getVisibility() == View.GONE) {
				this.activity.loadMoreLayout.setVisibility(View.VISIBLE);
			}
			this.activity.footerView.setVisibility(View.VISIBLE);
		}
	}

	private ArrayList<GroupEntity> loadGroups() {
		ArrayList<GroupEntity> groupsList = null;
		ApiClient api = new ApiClient(this.activity.getApplicationContext());
		try {
			if (pageIndex == 0) {
				this.activity.page = 1;
			}
			// For any other type with a tagId of 0 or less, no call is made and the result stays
			// null.
			if (groupType.equals("group_by_con")) {
				groupsList = api.fetchGroups(groupType, null,
						String.valueOf(this.activity.page),
						this.activity.searchText).getGroups();
			} else if (this.activity.tagId > 0) {
				groupsList = api.fetchGroups(groupType,
						String.valueOf(this.activity.tagId),
						String.valueOf(this.activity.page), null).getGroups();
			}
			// The counter advances only after a call returns; an exception skips this line, so the
			// same page is asked for next time. For example, a load of page 3 leaves page at 4.
			this.activity.page = this.activity.page + 1;
		} catch (Exception e) {
			error = e;
		}
		return groupsList;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadGroups();
	}

	@Override
	protected void onPostExecute(Object data) {
		ArrayList<GroupEntity> resultList = (ArrayList<GroupEntity>) data;
		GroupListActivity.initialized = false;
		if (this.activity.listView.isRefreshing()) {
			this.activity.listView.onRefreshComplete();
		}
		if (error != null) {
			Toast.makeText(this.activity, this.activity.getString(R.string.err_network),
					Toast.LENGTH_SHORT).show();
		}
		// An empty or failed page hides the load-more row, which ends further paging.
		if (resultList == null || resultList.size() == 0) {
			this.activity.loadMoreLayout
					.setVisibility(View.GONE);
		}
		if (resultList != null) {
			if (pageIndex == 0) {
				this.activity.groups.clear();
			}
			this.activity.groups.addAll(resultList);
			this.activity.groupAdapter.notifyDataSetChanged();
		}
		if(this.activity.groups.size() == 0) {
			this.activity.footerView.setVisibility(View.GONE);
		}
	}
}
