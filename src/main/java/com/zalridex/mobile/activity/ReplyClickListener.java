/*
 * Sets the reply target when a comment's reply action is tapped.
 */
package com.zalridex.mobile.activity;

import com.zalridex.mobile.R;
import com.zalridex.mobile.adapter.CommentActionListener;
import com.zalridex.mobile.api.entity.TaskCommentEntity;

final class ReplyClickListener implements CommentActionListener {
	final TaskDetailActivity activity;

	ReplyClickListener(TaskDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onActionClick(int position) {
		// Unlike row clicks, this position indexes comments directly. The hint reads the reply
		// label, a colon and the poster's name.
		TaskCommentEntity comment = activity.comments
				.get(position);
		activity.replyToUserId = comment.getPoster_id();
		activity.replyToComment = comment;

		String reply = activity.getString(R.string.reply) + ":"
				+ comment.getPoster_name();

		activity.replyHint.setText(reply);
	}
}
