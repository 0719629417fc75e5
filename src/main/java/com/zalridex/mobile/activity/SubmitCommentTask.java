/*
 * Submits a comment in the background. buildRequest runs off the UI thread and picks a text or
 * audio API call by starter.selectedIndex; onPostExecute closes the activity on a "success"
 * status, otherwise shows an error toast. The task reads anonymous, selectedIndex, audioPath and
 * recordSeconds from the activity when it runs, not when SubmitAction created it.
 */
package com.zalridex.mobile.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.ApiClient;

import java.io.File;

import org.json.JSONObject;

// Posts the comment as text or as a recorded audio file
final class SubmitCommentTask extends AsyncTask {

	final SubmitAction submitter;
	private final int groupId;
	private final int taskId;
	private final String content;
	private final int toId;
	private final int replyCommentId;
	private final int messageAt;

	SubmitCommentTask(SubmitAction submitAction, int groupId, int taskId,
			String content, int toId, int replyCommentId, int messageAt) {
		super();
		this.submitter = submitAction;
		this.groupId = groupId;
		this.taskId = taskId;
		this.content = content;
		this.toId = toId;
		this.replyCommentId = replyCommentId;
		this.messageAt = messageAt;
	}

	/**
	 * Returns null if any step throws, or if selectedIndex is neither 0 nor 1.
	 */
	private JSONObject buildRequest() {
		ApiClient apiClient = new ApiClient(submitter.starter.getApplicationContext());
		try {
			int anonymous = submitter.starter.anonymous?1:0;
			// 1 for any positive groupId, 0 for zero or a negative one.
			int taskTable = (groupId>0)?1:0;
			JSONObject json = null;
			// The two API calls take their arguments in different orders, so each call must keep
			// its own order.
			if (submitter.starter.selectedIndex == 0){
				json = apiClient.taskAction("comment", 
						String.valueOf(groupId),
						String.valueOf(taskId),
						content, 
						String.valueOf(toId),
						String.valueOf(replyCommentId),	
						String.valueOf(anonymous),
						null, null,
						String.valueOf(taskTable),
						String.valueOf(messageAt));
			}else if (submitter.starter.selectedIndex == 1){
				File file = new File(submitter.starter.audioPath);
				// Seconds are truncated: 2.8 s of recording is sent as "2".
				String amount = String.valueOf((int) SettingInputActivity.recordSeconds);
				json = apiClient.uploadTaskActionFile(file, "comment", 
						"record", 
						String.valueOf(taskId), 
						String.valueOf(toId),
						String.valueOf(anonymous),
						String.valueOf(replyCommentId), 
						amount,
						String.valueOf(groupId),
						String.valueOf(taskTable),
						String.valueOf(messageAt));
			}
			return json;
		} catch (Exception error) {

		}
		return null;
	}

	@Override
	protected Object doInBackground(Object[] args) {
		return buildRequest();
	}

	@Override
	protected void onPostExecute(Object r) {
		// A null result makes getString throw, which lands in the catch and shows json_error.
		JSONObject json = (JSONObject) r;
		try {
			if (json.getString("status").equals("success")) {
				submitter.starter.finish();
				submitter.starter.overridePendingTransition(R.anim.righttoleft_in,
						R.anim.righttoleft_out);
			} else if (json.getString("status").equals("error")) {
				Toast.makeText(submitter.starter.getApplicationContext(),
						json.getString("error"), 0).show();
			}
		} catch (Exception e) {
			Toast.makeText(
					submitter.starter.getApplicationContext(),
					submitter.starter.getString(R.string.json_error), 0)
					.show();
		}
		// Runs after every outcome, undoing what SubmitAction set before starting the task.
		submitter.starter.menuEnabled = true;
		submitter.starter.showProgress(false);
	}

}
