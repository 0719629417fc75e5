package com.zalridex.mobile.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.entity.UserEntity;

/**
 * A user found by the search opens their page.
 */
final class UserResultClickListener implements AdapterView.OnItemClickListener {

	final SearchResultUsersActivity activity;

	UserResultClickListener(SearchResultUsersActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		UserEntity user = activity.users.get(position);
		Intent intent = new Intent(activity, UserIndexActivity.class);
		intent.putExtra("user_id", user.getId());
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
	}
}
