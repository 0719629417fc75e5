/*
 * Opens TaskListActivity for a tapped group, passing the group's id and name, the user id and the
 * user's university. Taps are ignored until activity.user has loaded.
 */
package com.zalridex.mobile.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.GroupEntity;

final class UserGroupClickListener implements
		AdapterView.OnItemClickListener {

	final UserIndexActivity	activity;

	UserGroupClickListener(UserIndexActivity outerInstance) {
		this.activity = outerInstance;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// 用户信息已加载
		if (activity.user != null) {
			// 获取项目索引
			GroupEntity group = activity.groups.get(position);
			// 群组信息跳转
			Intent intent = new Intent(activity,
					TaskListActivity.class);
			// groups must be indexed in the same order as the list rows, or the wrong group opens.
			intent.putExtra("group_id", group.getGroup_id());
			intent.putExtra("group_name",
					group.getGroup_name());
			intent.putExtra("user_id", activity.userId);
			intent.putExtra("university",
					activity.user.getUniversity());
			activity.startActivity(intent);
			activity.overridePendingTransition(
					R.anim.activity_enter_ios,
					R.anim.activity_exit_ios);
		}
	}

}
