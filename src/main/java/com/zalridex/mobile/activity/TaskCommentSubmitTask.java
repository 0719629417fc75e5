/*
 * Posts a new comment or reply to the task in the background and, on success, inserts a local copy
 * at the top of the comment list. doInBackground sends either text through taskAction or an audio
 * file through uploadTaskActionFile; onPostExecute builds a TaskCommentEntity from the server's
 * comment id, the current user's profile fields and, for replies, the parent comment's content,
 * name and voice, then raises the comment totals. Server errors show the returned error text; any
 * exception, including a null result, shows the network error toast.
 */
package com.zalridex.mobile.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.zalridex.mobile.R;
import com.zalridex.mobile.api.ApiClient;
import com.zalridex.mobile.api.entity.TaskCommentEntity;
import com.zalridex.mobile.api.entity.VoiceEntity;
import com.zalridex.mobile.util.CommonUtil;

import java.io.File;

import org.json.JSONObject;

final class TaskCommentSubmitTask extends AsyncTask<Object, Object, Object> {
	final TaskDetailActivity activity;
	/**
	 * The comment being replied to, or null for a top-level comment.
	 */
	private final TaskCommentEntity comment;
	private final float duration;
	private final String filePath;
	private final String content;
	/**
	 * 0 sends text, 1 uploads a voice file; any other value makes submitComment return null.
	 */
	private final int type;
	private final int toId;
	private final int commentType;

	TaskCommentSubmitTask(TaskDetailActivity activity,
			TaskCommentEntity comment, int type, String content, int toId,
			int commentType, String filePath, float duration) {
		this.activity = activity;
		this.comment = comment;
		this.type = type;
		this.content = content;
		this.toId = toId;
		this.commentType = commentType;
		this.filePath = filePath;
		this.duration = duration;
	}

	private JSONObject submitComment() {
		ApiClient apiClient = new ApiClient(this.activity
				.getApplicationContext());
		try {
			int nId;
			// Without a parent comment, -1 is sent as the reply id.
			if(this.comment!=null){
				nId=this.comment.getComment_id();
			}else{
				 nId=-1;
			}
			// type 0: text comment, type 1: voice comment
			if (this.type == 0){
				return apiClient.taskAction(
						"comment",
						String.valueOf(this.activity.taskDetail
								.getGroup_id()),
						String.valueOf(this.activity.taskId),
						content,
						String.valueOf(this.toId),
						String.valueOf(nId),
						String.valueOf(this.commentType),
						null,
						null,
						String.valueOf(this.activity.taskTable), null);
			}
			if (this.type == 1) {
				File file = new File(this.filePath);
				// The duration is sent as whole seconds, so 3.8 s goes up as "3".
				return apiClient.uploadTaskActionFile(
						file,
						"comment",
						"record",
						String.valueOf(this.activity.taskId),
						String.valueOf(this.toId),
						String.valueOf(this.commentType),
						String.valueOf(nId),
						String.valueOf((int) this.duration),
						String.valueOf(this.activity.taskDetail
								.getGroup_id()),
						String.valueOf(this.activity.taskTable), null);
			}
		} catch (Exception localException) {
			return null;
		}
		return null;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return submitComment();
	}

	@Override
	protected final void onPostExecute(Object params) {
		JSONObject jsonObject = (JSONObject) params;
		try {
			if (jsonObject.getString("status").equals("success")) {
				String amrUrl;
				// Text comments get no amr_url back, so their voice URL is left empty.
				if (jsonObject.has("amr_url")) {
					amrUrl = jsonObject.getString("amr_url");
				} else {
					amrUrl = "";
				}
				
				String commentId = jsonObject.getString("comment_id");
				String replyContent = "";
				String replyName = "";
				if (this.comment != null) {
					replyContent = comment.getContent();
					replyName = this.comment.getPoster_name();
				}
				VoiceEntity voice = new VoiceEntity();
				try {
					voice.setAmr_url(amrUrl);
					voice.setDuration((int) duration);
				} catch (Exception localException) {
				}

				// For a top-level comment this.comment is null, so the parent lookup throws and is
				// swallowed, leaving replyVoice empty; the same happens if getVoice returns null.
				VoiceEntity replyVoice = new VoiceEntity();
				try {
					VoiceEntity parentVoice = this.comment.getVoice();
					replyVoice.setAmr_url(parentVoice.getAmr_url());
					replyVoice.setDuration(parentVoice
							.getDuration());
				} catch (Exception localException) {
				}
				TaskCommentEntity commentEntity = new TaskCommentEntity();
				// A comment id that is not a number throws here and ends in the network error
				// toast.
				commentEntity.setComment_id(Integer.valueOf(commentId));
				commentEntity.setPoster_id(this.activity.userId);
				commentEntity.setContent(this.content);
				commentEntity.setTime(CommonUtil.getCurrentTime());
				commentEntity.setPoster_name(this.activity.userName);
				commentEntity.setUser_img(this.activity.userImage);
				commentEntity.setPoster_gender(this.activity.userGender);
				commentEntity.setReply_content(replyContent);
				commentEntity.setReply_name(replyName);
				commentEntity.setComment_type(this.commentType);
				commentEntity.setVoice(voice);
				commentEntity.setReply_voice(replyVoice);
				// Index 0 puts the new comment first; notifyDataSetChanged below redraws the list.
				this.activity.comments.add(0, commentEntity);
				// The total grows by one, e.g. 4 becomes 5, and is stored in taskDetail before
				// being passed to updateCommentCount.
				int i = 1 + this.activity.taskDetail.getComments();
				this.activity.shownCommentCount++;
				this.activity.commentAdapter.notifyDataSetChanged();
				this.activity.taskDetail.setComments(i);
				TaskDetailActivity.updateCommentCount(this.activity, i, -1);
			} else if (jsonObject.getString("status").equals("error")) {
				Toast.makeText(this.activity.getApplicationContext(),
						jsonObject.getString("error"), Toast.LENGTH_SHORT)
						.show();
			}

		} catch (Exception localException) {
			Toast.makeText(this.activity.getApplicationContext(),
					this.activity.getString(R.string.net_error), Toast.LENGTH_SHORT)
					.show();
		}
		super.onPostExecute(params);
	}
}
