/*
 * Handles a comment's option menu: position 0 calls reportComment, position 1 starts deleting the
 * comment, and positions 2 and up open the matching entry of links in a view intent.
 */
package com.zalridex.mobile.activity;

import android.content.Intent;
import android.net.Uri;

import com.zalridex.mobile.api.entity.TaskCommentEntity;

import java.util.ArrayList;

final class CommentMenuListener implements
		com.zalridex.mobile.util.ItemSelectListener {
	final TaskDetailActivity activity;
	private final ArrayList links;
	private final TaskCommentEntity comment;

	CommentMenuListener(TaskDetailActivity activity,
			TaskCommentEntity comment, ArrayList links) {
		this.activity = activity;
		this.comment = comment;
		this.links = links;
	}

	@Override
	public final void onItemSelected(int whichButton) {
		switch (whichButton) {
		case 0:
			// reportComment()V

			TaskDetailActivity.reportComment();
			break;
		case 1:
			TaskDetailActivity.startDeleteComment(this.activity, this.comment);
			// commentDelete
			break;
		}
		// i is the last link position; with three links i = 4, so positions 2 to 4 map to links 0
		// to 2, and positions 0 and 1 never reach a link.
		int i = 2 + this.links.size() - 1;
		if ((whichButton >= 2) && (whichButton <= i)) {
			Uri uri = Uri.parse((String) this.links.get(whichButton - 2));
			Intent intent = new Intent("android.intent.action.VIEW", uri);
			this.activity.startActivity(intent);
		}
	}
}
