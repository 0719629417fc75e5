package com.zalridex.mobile.adapter;

import android.content.Intent;
import android.view.View;

import com.zalridex.mobile.R;
import com.zalridex.mobile.activity.TaskDetailActivity;
import com.zalridex.mobile.activity.UserIndexActivity;
import com.zalridex.mobile.api.entity.TaskCommentEntity;

/**
 * Opens the poster's user page on click
 */
final class AvatarClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	private final TaskCommentEntity comment;

	AvatarClickListener(final CommentAdapter ad, TaskCommentEntity comment) {
		this.adapter = ad;
		this.comment = comment;
	}

	/**
	 * Opens the poster's page, passing the id as the int its reader takes. The adapter's context must be a
	 * TaskDetailActivity, or the cast for the slide transition throws.
	 */
	@Override
	public void onClick(View v) {
		Intent m = new Intent(adapter.context, UserIndexActivity.class);
        m.putExtra("user_id", comment.getPoster_id());
		m.putExtra("user_entity_exists", 0);
		adapter.context.startActivity(m);
		
		((TaskDetailActivity)adapter.context).overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
	}
}
