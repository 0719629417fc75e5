/*
 * Deletes one task comment on the server in the background, then updates the task detail screen.
 * The worker-thread call lowers shownCommentCount and the task's comment total on success, and
 * onPostExecute removes the comment from the list, refreshes the adapter and either hides the
 * footer or shows the new total.
 */
package com.zalridex.mobile.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.TaskCommentEntity;

import org.json.JSONObject;

final class DeleteCommentTask extends AsyncTask<Object, Object, Object> {
	final TaskDetailActivity activity;
	private final TaskCommentEntity comment;

	DeleteCommentTask(TaskDetailActivity activity, TaskCommentEntity comment) {
		this.activity = activity;
		this.comment = comment;
	}

	private JSONObject deleteComment() {
		ApiClient apiClient = new ApiClient(this.activity
				.getApplicationContext());
		JSONObject jsonObject = null;
		try {
			// The comment id goes in the sixth taskAction slot; every slot this action does not
			// use is null.
			jsonObject = apiClient.taskAction("delete_comment", String
					.valueOf(this.activity.groupId),
					String.valueOf(this.activity.taskId), null, null, String
							.valueOf(this.comment.getComment_id()), null, null,
					null, String.valueOf(this.activity.taskTable), null);
			// shownCommentCount and the task's comment total each drop by one here. The list entry
			// itself is removed later, in onPostExecute.
			if (jsonObject.getString("status").equals("success")) {
				this.activity.shownCommentCount -= 1;
				int i = this.activity.taskDetail.getComments() - 1;
				this.activity.taskDetail.setComments(i);
				TaskDetailActivity.updateCommentCount(this.activity, i, -1);
			}
		} catch (Exception localException) {
			// Any failure, including a missing status key, yields null; onPostExecute then throws
			// on the null result and shows the delete error toast.
			jsonObject = null;
		}
		return jsonObject;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return deleteComment();
	}

	@Override
	protected final void onPostExecute(Object params) {
		JSONObject localJSONObject = (JSONObject) params;
		try {
			if (localJSONObject.getString("status").equals("success")) {
				this.activity.comments.remove(this.comment);
				this.activity.commentAdapter.notifyDataSetChanged();
				// When the last comment is gone the footer is hidden; otherwise the count label
				// shows the total already lowered in the background.
				if (this.activity.comments.size() == 0) {
					this.activity.footerContainer.setVisibility(View.GONE);
				} else {
					this.activity.commentsText.setText(String
							.valueOf(this.activity.taskDetail.getComments()));
				}
			}
		} catch (Exception localException) {
			// The duration 0 is the value of Toast.LENGTH_SHORT.
			Toast.makeText(this.activity,
					this.activity.getString(R.string.message_private_delete_msg_error), 0).show();
		}
	}
}
