/*
 * Position 0 of this comment menu starts deleting the comment through TaskDetailActivity; each
 * later position opens one link, offset by one, as a view intent.
 */
package com.zalridex.mobile.activity;

import android.content.Intent;
import android.net.Uri;

import com.zalridex.mobile.api.entity.TaskCommentEntity;

import java.util.ArrayList;

final class LinkMenuListener implements
		com.zalridex.mobile.util.ItemSelectListener {
	final TaskDetailActivity activity;
	private final ArrayList links;
	private final TaskCommentEntity comment;

	LinkMenuListener(TaskDetailActivity activity, TaskCommentEntity comment,
			ArrayList links) {
		this.activity = activity;
		this.comment = comment;
		this.links = links;
	}

	@Override
	public final void onItemSelected(int whichButton) {
		switch (whichButton) {
		case 0:
			TaskDetailActivity.startDeleteComment(this.activity, this.comment);
			break;
		}
		// The last valid position equals links.size(), e.g. three links allow positions 1 to 3;
		// position 0 also reaches this check and returns.
		int i = 1 + this.links.size() - 1;
		if ((whichButton <= 0) || (whichButton > i))
			return;
		Uri uri = Uri.parse((String) this.links.get(whichButton - 1));
		Intent intent = new Intent("android.intent.action.VIEW", uri);
		this.activity.startActivity(intent);
	}
}
