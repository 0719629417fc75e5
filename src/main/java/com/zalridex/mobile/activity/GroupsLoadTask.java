package com.zalridex.mobile.activity;

import android.os.AsyncTask;

import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.GroupEntity;

import java.util.ArrayList;

/**
 * Loads the groups of the page's user (get_groups with user_id) into the group list.
 */
final class GroupsLoadTask extends AsyncTask {

	final UserIndexActivity activity;

	GroupsLoadTask(UserIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		ArrayList<GroupEntity> list = null;
		try {
			ApiClient ac = new ApiClient(activity.getApplicationContext());
			list = ac.fetchGroupsExtended("get_groups", String.valueOf(activity.userId), String.valueOf(0), null,
					String.valueOf(0)).getGroups();
		} catch (Exception e) {
		}
		return list;
	}

	@Override
	protected final void onPostExecute(Object result) {
		ArrayList<GroupEntity> list = (ArrayList<GroupEntity>) result;
		if (list != null) {
			activity.firstLoad = false;
			activity.groups.clear();
			activity.groups.addAll(list);
			activity.groupAdapter.notifyDataSetChanged();
		}
	}
}
