/*
 * Fetches one group by the activity's groupId off the UI thread and shows it in GroupActivity. The
 * constructor turns the progress indicator on, loadGroup writes the fetched group into
 * activity.group and saves it via groupDao, and onPostExecute hides the progress on both branches.
 */
package com.zalridex.mobile.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.GroupBean;

final class GroupDetailLoadTask extends AsyncTask<Object, Integer, Object> {

	final GroupActivity activity;

	public GroupDetailLoadTask(GroupActivity groupActivity) {
		activity = groupActivity;
		activity.showProgress(true);
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return loadGroup();
	}

	@Override
	protected final void onPostExecute(final Object result) {
		// loadGroup always returns null, so success is read from activity.group; a group set
		// before this task ran still takes the refresh branch when the fetch throws.
		if (activity.group == null) {
			String msg = activity.getString(R.string.net_error);
			Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
			activity.showProgress(false);
		} else {
			activity.refreshViews();
			activity.refreshOptionsMenu();
			activity.showProgress(false);
		}
	}

	private String loadGroup() {
		ApiClient apiClient = new ApiClient(activity.getApplicationContext());
		try {
			GroupBean gmb = apiClient.fetchGroup("get_group",
					String.valueOf(activity.groupId));
			activity.group = gmb.getGroup();
			// keep a local copy of the fetched group
			activity.groupDao.save(activity.group);
		} catch (Exception e) {
		}
		return null;
	}

}
