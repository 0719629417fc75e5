/*
 * Handles a comment's option menu that has a thank entry: position 0 thanks the poster, 1 calls
 * reportComment, 2 starts deleting the comment, and positions 3 and up open the matching link in a
 * view intent.
 */
package com.zalridex.mobile.activity;

import android.content.Intent;
import android.net.Uri;

import com.zalridex.mobile.api.entity.TaskCommentEntity;

import java.util.ArrayList;

final class CommentMenuWithThankListener implements
		com.zalridex.mobile.util.ItemSelectListener {
	final TaskDetailActivity activity;
	private final ArrayList links;
	private final TaskCommentEntity comment;

	CommentMenuWithThankListener(TaskDetailActivity activity,
			TaskCommentEntity comment, ArrayList links) {
		this.activity = activity;
		this.comment = comment;
		this.links = links;
	}

	@Override
	public final void onItemSelected(int whichButton) {
		new StringBuilder("...whichButton is ").append(whichButton).toString();
		switch (whichButton) {
		case 0:
			// Thanking starts only while the comment still allows it; after a successful thank,
			// ThankCommentTask sets this flag to 0 on every comment by the same poster.
			if (this.comment.getAble_to_thank() == 1) {
				TaskDetailActivity.startThankComment(this.activity,
						this.comment);
			}
			break;
		case 1:// 举报
			// reportComment()V
			TaskDetailActivity.reportComment();
			break;
		case 2:
			TaskDetailActivity.startDeleteComment(this.activity, this.comment);
			// commentDelete
			break;
		}// 增加三个之后
		// Links start at position 3, so with two links i = 4 and positions 3 and 4 pick links 0
		// and 1.
		int i = 3 + this.links.size() - 1;
		if ((whichButton >= 3) && (whichButton <= i)) {
			Uri uri = Uri.parse((String) this.links.get(whichButton - 3));
			Intent intent = new Intent("android.intent.action.VIEW", uri);
			this.activity.startActivity(intent);
		}
	}
}
