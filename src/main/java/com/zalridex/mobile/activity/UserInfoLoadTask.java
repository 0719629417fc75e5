package com.zalridex.mobile.activity;

import android.os.AsyncTask;

import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.UserBean;

/**
 * Loads the page's user (bbm/user/ with user_id) and shows it; the groups follow on the first load.
 */
final class UserInfoLoadTask extends AsyncTask {

	final UserIndexActivity activity;

	UserInfoLoadTask(UserIndexActivity activity, byte unused) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		UserBean bean = null;
		try {
			ApiClient ac = new ApiClient(activity.getApplicationContext());
			bean = ac.fetchUser(String.valueOf(activity.userId));
		} catch (Exception e) {
			return e;
		}
		return bean;
	}

	@Override
	protected final void onPostExecute(Object result) {
		UserBean bean = result instanceof UserBean ? (UserBean) result : null;
		activity.showProgress(false);
		if (activity.infoScroll.isRefreshing()) {
			activity.infoScroll.onRefreshComplete();
		}
		if (result instanceof Exception) {
			Toast.makeText(activity, activity.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
		}
		if (bean != null && "success".equals(bean.getStatus()) && bean.getUser() != null) {
			activity.user = bean.getUser();
			activity.showUser();
			activity.loadGroups();
		}
	}
}
