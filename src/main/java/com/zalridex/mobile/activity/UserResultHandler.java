package com.zalridex.mobile.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.adapter.UserListAdapter;
import com.zalridex.mobile.api.entity.UserEntity;

import java.util.ArrayList;

/**
 * Shows UserSearchTask's result: the users found, or the empty view when there are none; what 1
 * (no answer) is a network error toast.
 */
final class UserResultHandler extends Handler {

	final SearchResultUsersActivity activity;

	UserResultHandler(SearchResultUsersActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			if (message.obj != null) {
				activity.users.addAll((ArrayList<UserEntity>) message.obj);
			}
			activity.userAdapter = new UserListAdapter(activity, activity.users, activity.userList);
			activity.userList.setAdapter(activity.userAdapter);
			activity.emptyView.setVisibility(activity.users.size() == 0 ? View.VISIBLE : View.GONE);
			break;
		case 1:
			Toast.makeText(activity, activity.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
