/*
 * Loads the next page of the user ranking. The background step fetches page subTab, advances it
 * and saves each user through userDao. onPostExecute ends the refresh and adds the users to
 * nearbyUsers, or hides emptyLayout when nothing came back.
 */
package com.zalridex.mobile.activity;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.UserEntity;

import java.util.ArrayList;

final class UsersRankLoadTask extends AsyncTask<Object, Object, ArrayList<UserEntity>> {
	final TaskActivity activity;

	public UsersRankLoadTask(final TaskActivity activity) {
		this.activity = activity;
		// Field initializers run before this body, so mode is already 0 here; the list starts
		// refreshing and the placeholder is hidden.
		if (this.mode == 0) {
			this.activity.refreshList.setRefreshing();
			this.activity.placeholderView.setVisibility(View.GONE);
		} else {
			if (mode == 1) {
			    if (this.activity.emptyLayout.getVisibility() == View.GONE) {
	            	this.activity.emptyLayout.setVisibility(View.VISIBLE);
	            }
	            this.activity.placeholderView.setVisibility(View.VISIBLE);
			}
		}
	}

	private int mode = 0;

	private ArrayList<UserEntity> loadUsersRank() {
		ArrayList<UserEntity> items = null;
		ApiClient client = new ApiClient(
				this.activity.getApplicationContext());
		try {
			items = client.fetchUsers(
					"users_rank",
					String.valueOf(this.activity.subTab))
					.getUsers();
			// subTab advances only once fetchUsers returns without throwing, so a page whose
			// request throws is asked for again on the next run.
			this.activity.subTab++;
			for (int i = 0; i < items.size(); i++) {
				UserEntity user = items.get(i);
				this.activity.userDao.save(user);
			}
			return items;
		} catch (final Exception e) {
			Log.e("UsersRankLoadTask", "Failed to load users rank page " + this.activity.subTab, e);
		}

		return null;
	}

	@Override
	protected final ArrayList<UserEntity> doInBackground(Object... params) {
		return loadUsersRank();
	}

	@Override
	protected final void onPostExecute(ArrayList<UserEntity> result) {
		final ArrayList<UserEntity> items = result;
		if (this.activity.refreshList.isRefreshing()) {
			this.activity.refreshList.onRefreshComplete();
		}
		if (items != null && items.size() > 0) {
			// Mode 0 replaces the list instead of appending to it.
			if (this.mode == 0) {
				this.activity.nearbyUsers.clear();
			}
			this.activity.nearbyUsers.addAll(items);
			this.activity.userAdapter.notifyDataSetChanged();
		} else {
			this.activity.emptyLayout.setVisibility(View.GONE);
		}
	}
}
