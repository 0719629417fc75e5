/*
 * Sends a thank for a comment's poster in the background. On success it clears the able-to-thank
 * flag on every loaded comment by that poster, so choosing thank again on any of them does
 * nothing, and onPostExecute shows a success toast naming the poster.
 */
package com.zalridex.mobile.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.TaskCommentEntity;

import org.json.JSONObject;

final class ThankCommentTask extends AsyncTask<Object, Object, Object> {
	final TaskDetailActivity activity;
	private final TaskCommentEntity comment;

	ThankCommentTask(TaskDetailActivity activity, TaskCommentEntity comment) {
		this.activity = activity;
		this.comment = comment;
	}

	private JSONObject thankComment() {
		ApiClient apiClient = new ApiClient(this.activity
				.getApplicationContext());

		JSONObject jsonObject = null;
		try {
			// The poster id goes in the fifth slot, the one TaskCommentSubmitTask uses for the
			// reply target; "0" and "20" fill the eighth and ninth slots.
			jsonObject = apiClient
					.taskAction("thank", String
							.valueOf(this.activity.groupId),
							String.valueOf(this.activity.taskId), null, String
									.valueOf(this.comment.getPoster_id()),
							null, null, "0", "20",
							String.valueOf(this.activity.taskTable), null);
			// Matching is by poster id, so three comments from one poster all lose the flag, not
			// just the one chosen.
			if (jsonObject.getString("status").equals("success")) {
				// the poster can be thanked only once
				for (int i = 0; i < this.activity.comments.size(); i++)
					if (this.activity.comments.get(i)
							.getPoster_id() == this.comment.getPoster_id())
						this.activity.comments.get(i)
								.setAble_to_thank(0);
			}
		} catch (Exception localException) {
		}
		// Exceptions are swallowed, so this returns the server object when one arrived, otherwise
		// null.
		return jsonObject;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return thankComment();
	}

	@Override
	protected final void onPostExecute(Object params) {
		JSONObject resultObject = (JSONObject) params;
		try {
			// A non-success status shows nothing; only an exception, such as from a null result,
			// leads to the failure toast.
			if (resultObject.getString("status").equals("success"))
				Toast.makeText(
						this.activity,
						this.activity.getString(R.string.taskdetail_task_thank)
								+ this.comment.getPoster_name()
								+ this.activity.getString(R.string.success),
						Toast.LENGTH_SHORT).show();
		} catch (Exception localException) {
			Toast.makeText(
					this.activity,
					this.activity.getString(R.string.taskdetail_task_thank)
							+ this.activity.getString(R.string.fail),
					Toast.LENGTH_SHORT).show();
		}
	}
}
