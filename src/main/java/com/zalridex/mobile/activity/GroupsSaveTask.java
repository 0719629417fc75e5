/*
 * Fetches the current user's groups in the background, stores them in the activity's userGroups
 * field and mirrors them to local storage. A non-empty result clears the GroupUserDao rows for the
 * account id kept in the "account" preferences (-1 when missing) and saves every group through
 * GroupDao. An empty result writes nothing.
 */
package com.zalridex.mobile.activity;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.GroupEntity;
import com.zalridex.mobile.api.entity.GroupsBean;
import com.zalridex.mobile.dao.GroupDao;
import com.zalridex.mobile.dao.GroupUserDao;

import java.util.ArrayList;

final class GroupsSaveTask extends
		AsyncTask<String, String, ArrayList<GroupEntity>> {
	final TaskActivity activity;

	GroupsSaveTask(final TaskActivity activity) {
		this.activity = activity;
	}

	private ArrayList<GroupEntity> saveGroups() {
		GroupsBean bean = null;
		final ApiClient client = new ApiClient(
				this.activity.getApplicationContext());

		try {
			bean = client
					.fetchGroupsExtended(
							"get_groups",
							String
									.valueOf(this.activity.currentUser
											.getId()),
							String.valueOf(0),
							this.activity.filterType,
							String.valueOf(0));
			// userGroups is assigned here, off the UI thread. A null bean throws before the
			// assignment, the catch swallows it, and the method returns whatever userGroups held
			// before.
			this.activity.userGroups = bean
					.getGroups();
			if (this.activity.userGroups != null
					&& this.activity.userGroups.size() > 0) {
				Context context = this.activity
						.getApplicationContext();

				ArrayList<GroupEntity> groups = this.activity.userGroups;

				final int userId = context.getSharedPreferences(
						"account", Activity.MODE_PRIVATE)
						.getInt("id", -1);
				GroupDao dao = new GroupDao(context);
				GroupUserDao dao2 = new GroupUserDao(context);

				String selection = "user_id" + "='" + userId
						+ "'";
				dao2.deleteBySelection(selection);

				for (int i = 0; i < groups.size(); i++) {
					dao.save(groups.get(i));
				}
			}
		} catch (final Exception e) {
		}

		return this.activity.userGroups;
	}

	@Override
	protected final ArrayList<GroupEntity> doInBackground(
			String... params) {
		return saveGroups();
	}
}
