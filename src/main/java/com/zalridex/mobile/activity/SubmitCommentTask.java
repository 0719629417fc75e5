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
	private final int targetId;
	private final int replyType;
	private final String content;
	private final int type;
	private final int rank;
	private final int commentId;

	SubmitCommentTask(SubmitAction submitAction, int targetId, int replyType,
			String content, int type, int rank, int commentId) {
		super();
		this.submitter = submitAction;
		this.targetId = targetId;
		this.replyType = replyType;
		this.content = content;
		this.type = type;
		this.rank = rank;
		this.commentId = commentId;
	}

	/**
	 * Runs on the background thread. Returns null if selectedIndex is neither 0 nor 1, or if the
	 * call throws.
	 */
	private JSONObject buildRequest() {
		ApiClient apiClient = new ApiClient(submitter.starter.getApplicationContext());
		try {
			int anonymous = submitter.starter.anonymous?1:0;
			// 1 for any positive targetId, 0 for zero or a negative one.
			int atSomeOne = (targetId>0)?1:0;
			JSONObject json = null;
			// The text and audio calls take their arguments in different orders; each list must
			// stay matched to its own ApiClient method.
			if (submitter.starter.selectedIndex == 0){
				json = apiClient.fetchJsonD("comment", 
						String.valueOf(targetId),
						String.valueOf(replyType),
						content, 
						String.valueOf(type),
						String.valueOf(rank),	
						String.valueOf(anonymous),
						null, null,
						String.valueOf(atSomeOne),
						String.valueOf(commentId));
			}else if (submitter.starter.selectedIndex == 1){
				File file = new File(submitter.starter.audioPath);
				// The length is truncated to whole seconds: an amount of 3.8 is sent as "3".
				String amount = String.valueOf((int) SettingInputActivity.amount);
				json = apiClient.uploadFileWithFullMeta(file, "comment", 
						"record", 
						String.valueOf(replyType), 
						String.valueOf(type),
						String.valueOf(anonymous),
						String.valueOf(rank), 
						amount,
						String.valueOf(targetId),
						String.valueOf(atSomeOne),
						String.valueOf(commentId));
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
		// A null result from buildRequest throws on getString and ends in the catch, which shows
		// json_error.
		JSONObject json = (JSONObject) r;
		try {
			// A status other than "success" or "error" shows nothing.
			if (json.getString("status").equals("success")) {
				submitter.starter.finish();
				submitter.starter.overridePendingTransition(R.anim.righttoleft_in,
						R.anim.righttoleft_out);
			} else if (json.getString("status").equals("error")) {
				// 0 is Toast.LENGTH_SHORT.
				Toast.makeText(submitter.starter.getApplicationContext(),
						json.getString("error"), 0).show();
			}
		} catch (Exception e) {
			Toast.makeText(
					submitter.starter.getApplicationContext(),
					submitter.starter.getString(R.string.json_error), 0)
					.show();
		}
		// Runs on every outcome, so the menu and progress are always restored.
		submitter.starter.menuEnabled = true;
		submitter.starter.showProgress(false);
	}

}
